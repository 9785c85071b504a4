/*
 * Connects each annotated view field of UploadBusinessLicenseActivity to its view in the layout
 * and releases those references again on unbind. The constructor looks up every id as a required
 * view of the expected type, so a missing id or a wrong widget class fails at bind time, not at
 * first use. unbind clears the target reference first, then nulls every field, which makes a
 * second unbind throw.
 */
package dream.style.miaoy.main.bus.business_license;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class UploadBusinessLicenseActivity_ViewBinding implements Unbinder {
    private UploadBusinessLicenseActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    public UploadBusinessLicenseActivity_ViewBinding(UploadBusinessLicenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a "field '...'" description, which appears in the error if the view is
     * absent or of another type.
     */
    public UploadBusinessLicenseActivity_ViewBinding(UploadBusinessLicenseActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tv_area_code = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tv_area_code'", TextView.class);
        target.tv_my_areacode = Utils.findRequiredViewAsType(source, R.id.tv_my_areacode, "field 'tv_my_areacode'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.camera_layout = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'camera_layout'", RelativeLayout.class);
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.selectAreaCode = Utils.findRequiredViewAsType(source, R.id.select_area_code, "field 'selectAreaCode'", LinearLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
        target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        // et_member_mobile is bound as an EditText, while et_name and et_mobile are bound as
        // TextView, matching the declared field types.
        target.etMemberMobile = Utils.findRequiredViewAsType(source, R.id.et_member_mobile, "field 'etMemberMobile'", EditText.class);
    }

    @Override
    public void unbind() {
        UploadBusinessLicenseActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's hold on views after unbind.
        target.tvTopTitle = null;
        target.tv_area_code = null;
        target.tv_my_areacode = null;
        target.image = null;
        target.camera_layout = null;
        target.tvTopBack = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.commonTop = null;
        target.selectAreaCode = null;
        target.etMobile = null;
        target.btnMain = null;
        target.etName = null;
        target.etMemberMobile = null;
    }
}
