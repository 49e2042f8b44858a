/*
 * Keeps one process-wide AppInitializer, created under lock by double-checked locking on the
 * volatile instance. discoverInitializers scans a Bundle for keys whose value equals the
 * androidx_startup string, loads each key as a class and records those assignable to DialogHost.
 * It then initializes every recorded class. initializeComponent builds each class once through its
 * no-argument constructor, initializes its dependencies first by recursion, and caches the created
 * object in instances.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.s_2;

import com.fenvelor.golttonaF.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.text.TextBinder;

public final class AppInitializer {
  public static final Object lock = new Object();
  public static volatile AppInitializer instance;
  public final Context appContext;
  public final HashSet pendingInitializers;
  public final HashMap instances;

  public AppInitializer(Context context) {
    this.appContext = context.getApplicationContext();
    this.pendingInitializers = new HashSet();
    this.instances = new HashMap();
  }

  public static AppInitializer getInstance(Context context) {
    AppInitializer created;
    if (instance == null) {
      Object lock = AppInitializer.lock;
      synchronized (lock) {
        if (instance == null) {
          created = new AppInitializer(context);
          instance = created;
        }
      }
    }
    return instance;
  }

  public final void discoverInitializers(Bundle bundle) {
    String str = this.appContext.getString(R.string.androidx_startup);
    // A null bundle does nothing, and a key naming a missing class ends the scan with s_2.
    if (bundle != null) {
      try {
        HashSet initializing = new HashSet();
        for (String key : bundle.keySet()) {
          HashSet discovered = this.pendingInitializers;
          if (str.equals(bundle.getString(key, null))) {
            Class cls = Class.forName(key);
            final Class initializerType = DialogHost.class;
            if (initializerType.isAssignableFrom(cls)) {
              discovered.add(cls);
            }
          }
        }
        for (Class cls : (HashSet<Class>) this.pendingInitializers) {
          initializeComponent(cls, initializing);
        }
      } catch (ClassNotFoundException e) {
        throw new s_2(e);
      }
      return;
    }
  }

  /**
   * initializing holds the classes on the current dependency path. If A depends on B and B depends
   * on A, initializing A adds A and then B, and B finding A already there raises the cycle error,
   * which the enclosing creation rethrows wrapped in s_2. A cached class returns its stored object
   * without being created again.
   */
  public final Object initializeComponent(Class cls, HashSet initializing) {
    Object existing;
    HashMap instances = this.instances;
    boolean traceEnabled = TextBinder.isTracingEnabled();
    try {
      if (traceEnabled) {
        Trace.beginSection(cls.getSimpleName());
      }
      String str = "Cannot initialize " + cls.getName() + ". Cycle detected.";
      if (initializing.contains(cls)) {
        throw new IllegalStateException(str);
      }
      boolean containsKey = instances.containsKey(cls);
      if (!containsKey) {
        initializing.add(cls);
        try {
          Class[] emptyArray = new Class[0];
          final DialogHost initializer = (DialogHost) cls.getDeclaredConstructor(emptyArray).newInstance(new Object[0]);
          List<Class> dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class componentType : dependencies) {
              boolean containsKey2 = instances.containsKey(componentType);
              if (!containsKey2) {
                initializeComponent(componentType, initializing);
              }
            }
          }
          Object component = initializer.create(this.appContext);
          initializing.remove(cls);
          instances.put(cls, component);
          return component;
        } catch (Throwable e) {
          throw new s_2(e);
        }
      }
      existing = instances.get(cls);
      return existing;
    } finally {
      Trace.endSection();
    }
  }
}
