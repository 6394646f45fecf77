/*
 * Checks that the two session actions, made through Seam's registry as the host makes them, count
 * calls per node and keep counting after a serialization round trip. The component classes are
 * registered once for the whole class. Each test runs with jboss.node.name set to node1, and the
 * earlier value is put back afterwards, so a test that changes it cannot leak into the others.
 */
package cluster.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cluster.example.action.PojoSerializationAction;
import cluster.example.action.SeamSerializeAction;
import cluster.example.component.SerializableComponent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;

import org.jboss.seam.Component;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The session actions and their counters, created through Seam as the host creates them.
 */
public class ClusterSessionTest {

    private static final String NODE = "jboss.node.name";

    private String savedNode;

    @BeforeClass
    public static void registerComponents() {
        Component.register(SeamSerializeAction.class);
        Component.register(PojoSerializationAction.class);
        Component.register(SerializableComponent.class);
    }

    @Before
    public void setNode1() {
        // This holds null when the property was unset, and restoreNode then clears it, because
        // System.setProperty rejects a null value.
        this.savedNode = System.getProperty(NODE);
        System.setProperty(NODE, "node1");
    }

    @After
    public void restoreNode() {
        if (this.savedNode == null) {
            System.clearProperty(NODE);
        } else {
            System.setProperty(NODE, this.savedNode);
        }
    }

    private static SeamSerializeAction seamAction() {
        // Going through forName and newInstance runs any @Create method, as the host does, instead
        // of a bare constructor.
        return (SeamSerializeAction) Component.forName("cluster.example.action.seamSerializeAction").newInstance();
    }

    private static PojoSerializationAction pojoAction() {
        return (PojoSerializationAction) Component.forName("cluster.example.action.pojoSerializeAction").newInstance();
    }

    @Test
    public void seamActionCountsOnItsNode() {
        SeamSerializeAction action = seamAction();
        // The expected value is the node name, a dash, and the number of calls so far, so the
        // second call gives node1-2.
        assertEquals("node1-1", action.getSerComp().getHostCounterValue());
        assertEquals("node1-2", action.getSerComp().getHostCounterValue());
    }

    @Test
    public void pojoActionCountsOnItsNode() {
        PojoSerializationAction action = pojoAction();
        assertEquals("node1-1", action.getPojoComp().getHostCounterValue());
        assertEquals("node1-2", action.getPojoComp().getHostCounterValue());
    }

    @Test
    public void countersGoOnAfterReplication() throws Exception {
        SeamSerializeAction seam = seamAction();
        PojoSerializationAction pojo = pojoAction();
        // Two calls on each counter leave both at 2 before the session is replicated.
        for (int i = 0; i < 2; i++) {
            seam.getSerComp().getHostCounterValue();
            pojo.getPojoComp().getHostCounterValue();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Both actions go into one stream, so a reference shared between them is restored as one
        // object, which the assertSame below relies on.
        out.writeObject(new Object[] {seam, pojo});
        out.close();
        Object[] session = (Object[]) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // The node changes only after the copy is read. node2-3 then shows that the count travels
        // with the serialized state while the node name is read at call time.
        System.setProperty(NODE, "node2");
        SeamSerializeAction seamCopy = (SeamSerializeAction) session[0];
        PojoSerializationAction pojoCopy = (PojoSerializationAction) session[1];
        assertEquals("node2-3", seamCopy.getSerComp().getHostCounterValue());
        assertEquals("node2-3", pojoCopy.getPojoComp().getHostCounterValue());
        assertSame(pojoCopy, pojoCopy.getPojoComp().getAction());
    }

    @Test
    public void nodeNameFallsBackToLocalHostName() throws Exception {
        // Clearing the property forces the fallback to the local host name.
        System.clearProperty(NODE);
        String host = InetAddress.getLocalHost().getHostName();
        assertEquals(host, seamAction().getNodeName());
        assertEquals(host, pojoAction().getNodeName());
    }
}
