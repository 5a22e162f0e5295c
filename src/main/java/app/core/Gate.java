package app.core;

public class Gate {

    private boolean gate = false; // true: can not access; false: can access

    public boolean tryAcquire() {
        if (gate) { // check
            return false;
        }
        gate = true;
        return true;
    }

    public void releaseGate() {
        gate = false;
    }

}
