/*
 * Session-scoped Seam component holding a per-session counter. getHostCounterValue joins the
 * owning action's current node name to the next count, such as "host-1". initialize must run
 * first, or action stays null.
 */
package cluster.example.component;

import cluster.example.action.IAction;

import java.io.Serializable;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;

@Scope(ScopeType.SESSION)
@Name("cluster.example.component.serializableComponent")
public class SerializableComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private IAction action;
    private int counter;

    public int getCounterValue() {
        // Incremented before returning, so the first call yields 1.
        this.counter++;
        return this.counter;
    }

    public String getHostCounterValue() {
        return this.action.getNodeName() + "-" + this.getCounterValue();
    }

    public void initialize(IAction act) {
        this.action = act;
    }
}
