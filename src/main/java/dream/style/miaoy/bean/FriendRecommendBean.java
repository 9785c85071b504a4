/*
 * Declares no fields or methods; instances carry no data.
 */
package dream.style.miaoy.bean;

public class FriendRecommendBean {

}
