/*
 * Tracks resources in use through weak references keyed by cache key, and reports the ones the
 * garbage collector reclaims. activate records each resource. A single background thread, started
 * in the constructor, drains the reference queue and calls cleanupActiveReference, which drops the
 * map entry and, when a strong copy was kept, hands a rebuilt EngineResource to the listener. This
 * object's monitor guards the map.
 */
package engine;

import app.analytics.AppHelper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 从内存获取
 */
public final class ActiveResources {
  public final boolean isActive;
  public final HashMap<mh.f_2, ActiveResources.ResourceWeakReference>
      activeEngineResources;
  public final ReferenceQueue<EngineResource<?>> resourceReferenceQueue;
  public EngineResource.ResourceListener listener;


  public ActiveResources() {
    Executor executor = Executors.newSingleThreadExecutor(new ActiveResourcesThreadFactory());
    // isActive stays false, so no ResourceWeakReference built by activate keeps a strong copy of
    // the resource.
    this.isActive = false;
    this.activeEngineResources = new HashMap<>();
    this.resourceReferenceQueue  = new ReferenceQueue<>();
    executor.execute(new ActiveResourcesCleaner(this));
  }

  public synchronized void activate(mh.f_2 cacheKey, EngineResource<?> resource) {
    ActiveResources.ResourceWeakReference
      previous = (ActiveResources.ResourceWeakReference)
        this.activeEngineResources.put(cacheKey, new ActiveResources.ResourceWeakReference(cacheKey, resource, this.resourceReferenceQueue, this.isActive));
    // The replaced reference is emptied and cleared; clear does not enqueue it, so the cleaner
    // never processes a stale entry for this key.
    if (previous != null) {
      previous.resource = null;
      previous.clear();
    }
  }

  /**
   * 被GC之后移除并回调
   */
  public void cleanupActiveReference(ResourceWeakReference ref) {
        Resource<?> resource = null;
        synchronized (this) {
            this.activeEngineResources.remove(ref.key);
            if (ref.isCacheable) {
                resource = ref.resource;
            }
            if (resource == null) {
              return;
            }
        }
        // Runs outside the lock, so activate is not blocked while the listener works.
        this.listener.onResourceReleased(ref.key, new EngineResource(resource, true, false, ref.key, this.listener));
    }

  /**
   * 包装引用
   */
  public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
    public final mh.f_2 key;
    public final boolean isCacheable;
    public Resource<?> resource;


    public ResourceWeakReference(mh.f_2 cacheKey, EngineResource<?> referent, ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
      super(referent, queue);
      AppHelper.requireNonNull(cacheKey);
      this.key = cacheKey;
      Resource<?> localResource;
      // A strong copy is kept only for a cacheable referent when retention is allowed; it outlives
      // the referent so that cleanup can rebuild the resource.
      if (referent.isCacheable && isActiveResourceRetentionAllowed) {
        localResource = referent.resource;
        AppHelper.requireNonNull(localResource);
      } else {
        localResource = null;
      }
      this.resource = localResource;
      this.isCacheable = referent.isCacheable;
    }
  }
}
