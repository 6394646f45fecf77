package cluster.example.component;

import cluster.example.action.IAction;

import java.io.Serializable;

/**
 * Serialized replacement for {@link PojoComponent}, produced by its <code>writeReplace</code> method. On deserialization,
 * <code>readResolve</code> turns it back into a {@link PojoComponent}.
 */
public class PojoSerializeWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private String className;
    private IAction action;
    private int counter;

    /**
     * No-argument constructor leaves every field unset; readResolve would then return a component
     * with a null action.
     */
    public PojoSerializeWrapper() {
    }

    /**
     * Creates a wrapper holding the state of the given component
     * 
     * @param _className
     * @param pojoComp
     */
    public PojoSerializeWrapper(String _className, PojoComponent pojoComp) {
        this.className = _className;
        // Copies the action reference, so the action is serialized along with the wrapper.
        this.action = pojoComp.getAction();
        this.counter = pojoComp.getCounter();
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * This Method is used by the serialization mechanism, when it read the serialized object It return the object with the modification
     * 
     * @return deserialized object (normally)
     */
    Object readResolve() {
        // Builds a fresh component from the copied state; className is not used to choose the
        // type.
        PojoComponent result = new PojoComponent();
        result.setAction(this.action);
        // Restores the counter so numbering continues, e.g. 5 before replication, 6 on the next
        // call.
        result.setCounter(this.counter);

        return result;
    }

}
