/*
 * Stand-in for JBoss Seam 2's API, which no registry here serves: only the members this project calls.
 */
package org.jboss.seam;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Name;

/**
 * A component class known by its {@link Name}, from which Seam makes new instances.
 */
public class Component {

    private static final Map<String, Component> COMPONENTS = new ConcurrentHashMap<String, Component>();

    private final Class<?> beanClass;

    private Component(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    /**
     * Makes a class known under its {@link Name}, as Seam's scan of the classpath does at start-up.
     *
     * @param beanClass the component class
     */
    public static void register(Class<?> beanClass) {
        COMPONENTS.put(beanClass.getAnnotation(Name.class).value(), new Component(beanClass));
    }

    /**
     * @param name the component name
     * @return the component registered under that name, or null
     */
    public static Component forName(String name) {
        return COMPONENTS.get(name);
    }

    /**
     * Creates a new instance of the component class and calls its {@link Create} method.
     *
     * @return the new instance
     */
    public Object newInstance() {
        try {
            // This stub returns the bare object with @Create run, without the interceptors and
            // bijection Seam applies.
            Object instance = this.beanClass.getDeclaredConstructor().newInstance();
            for (Method method : this.beanClass.getMethods()) {
                if (method.isAnnotationPresent(Create.class)) {
                    method.invoke(instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
