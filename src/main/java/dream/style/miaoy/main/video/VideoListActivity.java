package dream.style.miaoy.main.video;

/**
 * 首页视频栏目进入的视频列表：从点击的那条视频 ("video_id") 开始，竖向翻看同一类 ("type"，
 * 如 "pv") 的视频。翻页、播放、点赞、分享和商品都由 VideoShowActivity 完成，也用它的布局和绑定。
 */
public class VideoListActivity extends VideoShowActivity {
}
