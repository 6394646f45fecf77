/*
 * Session-scoped Seam action that asks Seam's component registry for a SerializableComponent,
 * links that component back to itself, and outjects it. As a result, the component takes part in
 * Seam's contexts rather than being a plain field. getNodeName resolves the node name in the same
 * way as the POJO variant, again on every call.
 */
package cluster.example.action;

import cluster.example.component.SerializableComponent;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.jboss.seam.Component;
import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Out;
import org.jboss.seam.annotations.Scope;

@Scope(ScopeType.SESSION)
@Name("cluster.example.action.seamSerializeAction")
public class SeamSerializeAction implements Serializable, IAction {

    private static final long serialVersionUID = 1L;

    /**
     * Seam exports this field after each call on the action, under a context variable named after
     * the field.
     */
    @Out
    private SerializableComponent serComp;
    private String nodeName;

    public void initJbossNodeName() {
        try {
            String jbossNodeName = System.getProperty("jboss.node.name");
            this.nodeName = jbossNodeName != null ? jbossNodeName : (InetAddress.getLocalHost()).getHostName();
            this.nodeName = this.nodeName != null ? this.nodeName : "unknowhost";
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @return the nodeName
     */
    @Override
    public String getNodeName() {
        // Recomputed on every call, so after deserialization the name matches the current node.
        this.initJbossNodeName();
        return this.nodeName;
    }

    public SerializableComponent getSerComp() {
        return this.serComp;
    }

    @Create
    public void initialize() {
        // initializes component
        Component comp = Component.forName("cluster.example.component.serializableComponent");
        this.serComp = (SerializableComponent) comp.newInstance();
        // Gives the component the back reference that getHostCounterValue calls for the node name.
        this.serComp.initialize(this);
    }

    /**
     * @param nodeName the nodeName to set
     */
    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setSerComp(SerializableComponent component) {
        this.serComp = component;
    }

}
