/*
 * Declares an empty public class with no fields or methods.
 */
package dream.style.club.miaoy.com;

public class Lan {}
