package cluster.example.component;

import cluster.example.action.IAction;

import java.io.Serializable;

/**
 * POJO component with a writeReplace method that replaces the object with a {@link PojoSerializeWrapper} on serialization.
 * 
 */
public class PojoComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private IAction action;
    private int counter;

    /**
     * @return the action
     */
    public IAction getAction() {
        return action;
    }

    /**
     * @return the counter
     */
    public int getCounter() {
        return counter;
    }

    public int getCounterValue() {
        // Increments before returning, so the first call yields 1 and each call changes state.
        this.counter++;
        return counter;
    }

    public String getHostCounterValue() {
        // Needs initialize or setAction first; a null action fails here. Example: "node1-3" on the
        // third call.
        return this.action.getNodeName() + "-" + this.getCounterValue();
    }

    public void initialize(IAction act) {
        this.action = act;
    }

    /**
     * @param act the action to set
     */
    public void setAction(IAction act) {
        this.action = act;
    }

    /**
     * @param counter the counter to set
     */
    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * This method is used by the serialization mechanism. It returns the object to serialize in place of this one.
     * 
     * @return serialization object to serialize
     */
    public Object writeReplace() {
        // Only the action and counter travel via the wrapper; the class name is recorded alongside
        // them.
        return new PojoSerializeWrapper(getClass().getName(), this);
    }

}
