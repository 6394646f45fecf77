/*
 * Session-scoped Seam action that, when Seam creates it, builds a plain PojoComponent and hands
 * itself to that component as a back reference. The component later calls getNodeName to label its
 * counter values. The node name is worked out again on every call, from the jboss.node.name system
 * property or the local host name. When the session is serialized, the component is written
 * through its writeReplace wrapper, which carries the back reference and the counter.
 */
package cluster.example.action;

import cluster.example.component.PojoComponent;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;

@Scope(ScopeType.SESSION)
@Name("cluster.example.action.pojoSerializeAction")
public class PojoSerializationAction implements Serializable, IAction {

    private static final long serialVersionUID = 1L;

    private PojoComponent pojoComp;
    private String nodeName;

    /**
     * @return the nodeName
     */
    @Override
    public String getNodeName() {
        // Refreshed on every call, so a copy deserialized on another node reports the node it now
        // runs on, not the stored value.
        this.initJbossNodeName();
        return this.nodeName;
    }
    
    public PojoComponent getPojoComp() {
        return this.pojoComp;
    }
    
    @Create
    public void initialize() {
        // Built with new, so Seam does not manage it; initialize stores this action for
        // getHostCounterValue to use.
        this.pojoComp = new PojoComponent();
        this.pojoComp.initialize(this);
    }

    public void initJbossNodeName() {
        try {
            String jbossNodeName = System.getProperty("jboss.node.name");
            // Fallback order: the system property first, then the local host name, then the fixed
            // text below.
            this.nodeName = jbossNodeName != null ? jbossNodeName : (InetAddress.getLocalHost()).getHostName();
            this.nodeName = this.nodeName != null ? this.nodeName : "unknowhost";
        } catch (UnknownHostException e) {
            // Wrapped as unchecked so getNodeName declares no checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * @param nodeName the nodeName to set
     */
    public void setNodeName(String nodeName) {
        // Anything set here is overwritten by the next getNodeName call.
        this.nodeName = nodeName;
    }

    public void setPojoComp(PojoComponent component) {
        this.pojoComp = component;
    }
    
    
}
