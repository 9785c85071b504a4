/*
 * Pairs a value of any type with a choose flag that stays false unless the two-argument
 * constructor or setChoose sets it.
 */
package dream.style.club.miaoy.data;

public class BoolBean<T> {
    private T data;

    public T getData() {
        return data;
    }

    public BoolBean(T data) {
        this.data = data;
    }
    public BoolBean(T data,boolean choose) {
        this.data = data;this.choose = choose;
    }
    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }

    private boolean choose;
}
