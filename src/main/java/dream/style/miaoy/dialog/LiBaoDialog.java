/*
 * An empty class with no members or behavior.
 */
package dream.style.miaoy.dialog;

public class LiBaoDialog {
}
