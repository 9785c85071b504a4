package dream.style.miaoy.bean;

/**
 * Data of the video service's "my info" call (inside DataResponse). Nothing reads its fields yet,
 * so it declares none.
 */
public class MyVideoInfoBean {
}
