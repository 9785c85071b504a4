/*
 * Exposes a static hookInstrumentation method whose body is empty, so calling it does nothing.
 */
package dream.style.miaoy.util.play;

public class Hooker {
    public static void hookInstrumentation() {
    }
}
