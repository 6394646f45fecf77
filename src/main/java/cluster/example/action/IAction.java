/*
 * Supplies components with their owning action's node name.
 */
package cluster.example.action;

public interface IAction {
    public String getNodeName();
}
