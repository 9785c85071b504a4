/*
 * Error mapper for an RxJava chain: any Throwable is replaced by an error Observable carrying
 * ExceptionEngine's ApiException.
 */
package dream.style.miaoy.func;

import dream.style.miaoy.exception.ExceptionEngine;

import rx.Observable;
import rx.functions.Func1;

/**
 * @description 异常处理
 */
public class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
