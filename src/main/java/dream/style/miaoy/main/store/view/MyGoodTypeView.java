/*
 * A LinearLayout that, when built from code with only a Context, inflates item_store_home_goodtype
 * into itself and loads a fixed remote image into its RoundedImageView with Glide. The constructor
 * that takes an AttributeSet inflates nothing, so imageView stays null on that path.
 */
package dream.style.miaoy.main.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.miaoy.R;

public class MyGoodTypeView extends LinearLayout implements View.OnClickListener  {

    private Context context;
    private int number;
    RoundedImageView imageView;


    private OnClickListenerInterface mInterface;

    /**
     * Callbacks each receive a position.
     */
    public interface OnClickListenerInterface {
        void doUseful(int postion);

        void doUnUse(int postion);

        void closeLast(int postion);

    }

    /**
     * Stores the listener and the number in fields.
     */
    public void setmInterface(int number,OnClickListenerInterface listenerInterface) {
        this.mInterface = listenerInterface;
        this.number=number;
    }


    public MyGoodTypeView(Context context) {
        super(context);
        this.context=context;
        // Passing this as the root attaches the layout's views as children, which is what lets
        // findViewById find R.id.iv on the next line.
        LayoutInflater.from(context).inflate(R.layout.item_store_home_goodtype, this);

        imageView = findViewById(R.id.iv);
        Glide.with(context).load("http://dmimg.5054399.com/allimg/pkm/pk/22.jpg").into(imageView);
    }

    public MyGoodTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
    }
}
