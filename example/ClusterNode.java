/*
 * Plays one node of the JBoss AS cluster running Seam 2 that hosts this example, which no registry here
 * serves: it creates the session actions as Seam does, serves requests, and replicates the session
 * through a file, where the next node takes it over.
 *
 *     java -Djboss.node.name=node1 -cp target/classes example/ClusterNode.java session.ser 3
 */
package example;

import cluster.example.action.PojoSerializationAction;
import cluster.example.action.SeamSerializeAction;
import cluster.example.component.SerializableComponent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.jboss.seam.Component;

public class ClusterNode {

    private static final String SEAM_ACTION = "cluster.example.action.seamSerializeAction";
    private static final String POJO_ACTION = "cluster.example.action.pojoSerializeAction";

    /**
     * @param args the session replica file, and the number of requests to serve
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // lookup finds components by name, so they must be registered first; an unregistered name
        // gives null from forName and the lookup fails.
        Component.register(SeamSerializeAction.class);
        Component.register(PojoSerializationAction.class);
        Component.register(SerializableComponent.class);

        File replica = new File(args[0]);
        Map<String, Object> session = new HashMap<String, Object>();
        // No replica file means this is the first node, so it starts from an empty session.
        if (replica.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(replica))) {
                session = (Map<String, Object>) in.readObject();
            }
        }
        // Serves args[1] requests; zero or less serves none, yet the session is still written
        // back.
        for (int i = Integer.parseInt(args[1]); i > 0; i--) {
            SeamSerializeAction seam = (SeamSerializeAction) lookup(session, SEAM_ACTION);
            PojoSerializationAction pojo = (PojoSerializationAction) lookup(session, POJO_ACTION);
            System.out.println("seam " + seam.getSerComp().getHostCounterValue()
                    + " pojo " + pojo.getPojoComp().getHostCounterValue());
        }
        // Written after the last request and over the old file, so the next node resumes the
        // counters where this one stopped.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(replica))) {
            out.writeObject(session);
        }
    }

    /**
     * Gets a session-scoped component from the session, creating it there on first use.
     */
    private static Object lookup(Map<String, Object> session, String name) {
        // Creates each component once per session; later requests and later nodes reuse the
        // replicated instance, so its counter keeps going.
        if (!session.containsKey(name)) {
            session.put(name, Component.forName(name).newInstance());
        }
        return session.get(name);
    }
}
