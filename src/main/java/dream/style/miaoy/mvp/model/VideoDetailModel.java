/*
 * Has no members, so it makes no requests.
 */
package dream.style.miaoy.mvp.model;

public class VideoDetailModel {
}
