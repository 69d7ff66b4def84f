/* Stand-in for the minified twin of XUtil RxUtil2's RxIOTask: hands on to that stand-in. */
package d.A.a.c.c;

import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

public abstract class b<T> extends RxIOTask<T> {

    public b(T inData) {
        super(inData);
    }
}
