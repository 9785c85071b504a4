/*
 * Declares an empty class with no fields or methods.
 */
package dream.style.miaoy.main;

public class MyCpp {
}
