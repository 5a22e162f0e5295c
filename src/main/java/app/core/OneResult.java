/*
 * Immutable record pairing a jdeferred Promise with its position index and the result it produced;
 * all three are returned exactly as given, and toString shows them for debugging.
 */
package app.core;

public class OneResult {

    private final int index;
    private final org.jdeferred.Promise promise;
    private final Object result;

    public OneResult(int index, org.jdeferred.Promise promise, Object result) {
        super();
        this.index = index;
        this.promise = promise;
        this.result = result;
    }

    public int getIndex() {
        return index;
    }

    public org.jdeferred.Promise getPromise() {
        return promise;
    }

    public Object getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "OneResult [index=" + index + ", promise=" + promise + ", result=" + result + "]";
    }

}
