/*
 * Routes API requests through a table of waiting callbacks so that each response, error or API
 * failure for a key reaches every callback subscribed to it. The short makeRequest forms first
 * apply an offline check. Then subscribe records the callback with a count of pending responses,
 * and the request model goes to the RequestHandler only for a new subscription or when
 * allowMultiple is set. Each publish method looks up the key, lowers every callback's count by
 * one, removes callbacks that reach zero and delivers the result to them. The single INSTANCE owns
 * the table.
 */
package app.api2;

import android.util.SparseArray;

import androidx.appcompat.widget.LogMessages;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.network.NetworkCoroutine;
import app.api.error.ApiFailedException;
import location.RequestHandler;
import logging.Logger2;
import com.caldeto.tc2.core.utils.ConnectivityUtils;

/**
 * Singleton mapping each API key to its callbacks and how many responses each still awaits. Only
 * the publish methods and subscribe are synchronized, and SparseArray itself is not thread-safe.
 */
public enum SubscriptionManager {
   INSTANCE;
   private static final String TAG = SubscriptionManager.class.getSimpleName();
   /**
    * Per API key, a map from each waiting callback to how many more results it expects;
    * ConcurrentHashMap lets the publish loops remove or update entries while iterating its key set
    * without ConcurrentModificationException.
    */
   private final SparseArray<ConcurrentHashMap<SubscriptionCallback, Integer>> mSubscription = new SparseArray();

   // Kotlin callers name the enum itself (SubscriptionManager.makeRequest(...)), Java callers its
   // INSTANCE. Java allows no static method with an instance method's signature, so these static
   // forms take a trailing unused varargs and hand the call to INSTANCE.
   public static void makeRequest(BaseRequestModel model, RequestHandler handler, SubscriptionCallback callback, Void... none) {
      INSTANCE.makeRequest(model, handler, callback);
   }

   public static void makeRequest(BaseRequestModel model, RequestHandler handler, SubscriptionCallback callback, boolean allowMultiple, Void... none) {
      INSTANCE.makeRequest(model, handler, callback, allowMultiple);
   }

   public static void publish(BaseResponseModel response, Void... none) {
      INSTANCE.publish(response);
   }

   public static void publish(int subscriptionKey, Exception exception, Void... none) {
      INSTANCE.publish(subscriptionKey, exception);
   }

   public static void publish(int subscriptionKey, ApiFailedException failure, Void... none) {
      INSTANCE.publish(subscriptionKey, failure);
   }

   public static boolean subscribe(Integer apiKey, SubscriptionCallback callback, boolean allowMultiple, Void... none) {
      return INSTANCE.subscribe(apiKey, callback, allowMultiple);
   }

   public static boolean hasSubscribed(int apiKey, Void... none) {
      return INSTANCE.hasSubscribed(apiKey);
   }

   public static boolean hasSubscribed(int apiKey, SubscriptionCallback callback, Void... none) {
      return INSTANCE.hasSubscribed(apiKey, callback);
   }

   public static void clearSubscriptionMap(Void... none) {
      INSTANCE.clearSubscriptionMap();
   }

   /**
    * Both short instance forms go through handleMakeRequest with reserved false, so the offline
    * check applies to them.
    */
   public void makeRequest(BaseRequestModel model, RequestHandler handler, SubscriptionCallback callback) {
      this.handleMakeRequest(model, handler, callback, false, false);
   }

   public void makeRequest(BaseRequestModel model, RequestHandler handler, SubscriptionCallback callback, boolean allowMultiple) {
      this.handleMakeRequest(model, handler, callback, false, allowMultiple);
   }

   /**
    * Called directly, this form skips the offline check in handleMakeRequest.
    */
   public void makeRequest(BaseRequestModel model, RequestHandler handler, SubscriptionCallback callback, boolean reserved, boolean allowMultiple) {
      boolean isSubscribed = this.subscribe(model.getApiKey(), callback, allowMultiple);
      Logger2.debug(TAG, "makeRequest callback=" + callback + " isSubscribed=" + isSubscribed);
      // isSubscribed is judged per callback: a second, different callback on a key already waiting
      // still sends a request, while the same callback again without allowMultiple sends nothing
      // and waits for the earlier response.
      if (allowMultiple || isSubscribed) {
         this.processRequest(model, handler);
      }

   }

   /**
    * Static forms of makeRequest for Kotlin callers that write SubscriptionManager.makeRequest(...);
    * they hand the request to INSTANCE. The callback is typed Object only so that these do not clash
    * with the instance methods; it must be a SubscriptionCallback.
    */
   public static void makeRequest(BaseRequestModel model, RequestHandler handler, Object callback) {
      // Any other argument type fails here with ClassCastException.
      INSTANCE.makeRequest(model, handler, (SubscriptionCallback) callback);
   }

   public static void makeRequest(BaseRequestModel model, RequestHandler handler, Object callback, boolean allowMultiple) {
      INSTANCE.makeRequest(model, handler, (SubscriptionCallback) callback, allowMultiple);
   }

   // While offline only the API keys listed in SilentErrorCodes may still be requested.
   private void handleMakeRequest(BaseRequestModel model, RequestHandler handler, SubscriptionCallback callback, boolean reserved, boolean allowMultiple) {
      if (!NetworkCoroutine.TestModeCheck.isInternetAvailable()) {
         int apiKey = model.getApiKey();
         // SparseBooleanArray.get returns false for absent keys, so every key not listed is
         // dropped here: the callback is neither subscribed nor notified, and only a
         // connectivity-change notice goes out.
         if (!SilentErrorCodes.codes.get(apiKey)) {
            Logger2.debug(TAG, "API request within 5 seconds of internet disconnect");
            ConnectivityUtils.notifyConnectivityChange(false, false);
            return;
         }
      }

      this.makeRequest(model, handler, callback, reserved, allowMultiple);
   }

   private void processRequest(BaseRequestModel model, RequestHandler handler) {
      handler.handle(model);
   }

   // Counts pending responses per callback; returns false when the callback was already subscribed for this key.
   public synchronized boolean subscribe(Integer apiKey, SubscriptionCallback callback, boolean allowMultiple) {
      // apiKey must not be null, since intValue() unboxes it; entries are stored under the int, so
      // Integer and int callers share them.
      ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(apiKey.intValue());
      boolean isNewSubscription = true;
      Integer one = 1;
      // Example for a callback already waiting with count 2: allowMultiple raises it to 3, so it
      // stays for three publishes; without allowMultiple the count is reset to 1, not raised.
      if (subscriptionMap != null && subscriptionMap.get(callback) != null) {
         Logger2.debug(TAG, "subscribe: allowMultiple=" + allowMultiple + " : put to Subscription map key=" + apiKey + "  callback=" + callback);
         if (allowMultiple) {
            subscriptionMap.put(callback, subscriptionMap.get(callback).intValue() + 1);
         } else {
            subscriptionMap.put(callback, one);
         }
         isNewSubscription = false;
      } else {
         if (subscriptionMap == null) {
            subscriptionMap = new ConcurrentHashMap<>();
            Logger2.debug(TAG, "subscribe: Subscription map was null, initialized for key=" + apiKey);
         }
         subscriptionMap.put(callback, one);
         Logger2.debug(TAG, "subscribe: put to Subscription map key=" + apiKey + " callback=" + callback);
      }

      // Stores the map for the new-key case; for an existing map this puts the same object back
      // again.
      this.mSubscription.put(apiKey, subscriptionMap);
      // Runs for repeat subscriptions as well as new ones, while the lock is held; the default
      // onSubscribed forwards to onRequestStarted.
      callback.onSubscribed(apiKey);
      return isNewSubscription;
   }

   /**
    * Removes the callback, matched by reference, from every key but leaves emptied maps in the
    * table, so hasSubscribed(apiKey) stays true for such keys until a publish or cancel(int)
    * clears them.
    */
   public void cancel(SubscriptionCallback callback) {
      Logger2.debug(TAG, "cancel for callback: " + callback);

      for (int index = 0; index < this.mSubscription.size(); ++index) {
         ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(this.mSubscription.keyAt(index));
         if (subscriptionMap != null && !subscriptionMap.isEmpty() && subscriptionMap.keySet() != null) {
            Iterator<SubscriptionCallback> iterator = subscriptionMap.keySet().iterator();

            while (iterator.hasNext()) {
               SubscriptionCallback subscribed = iterator.next();
               if (subscribed == callback) {
                  subscriptionMap.remove(callback);
                  // Keys are unique within a map, so after one removal the rest need not be
                  // scanned.
                  break;
               }
            }
         }
      }

   }

   /**
    * Touches only the given key and, like cancel(callback), keeps the map even when it becomes
    * empty.
    */
   public void cancelForCallback(SubscriptionCallback callback, int apiKey) {
      Logger2.debug(TAG, "cancel for callback: " + callback + " apiKey: " + apiKey);
      ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(apiKey);
      if (subscriptionMap != null) {
         subscriptionMap.remove(callback);
      }

   }

   /**
    * Drops every callback for the key at once, so a later publish for it finds nothing and
    * delivers to nobody.
    */
   public void cancel(int subscriptionKey) {
      LogMessages.logNumber("cancel for subscriptionKey: ", subscriptionKey, TAG);
      this.mSubscription.remove(subscriptionKey);
   }

   public void clearSubscriptionMap() {
      Logger2.debug(TAG, "clearSubscriptionMap");
      this.mSubscription.clear();
   }

   /**
    * True whenever the key has a map, even an empty one left by cancel; it does not look at any
    * callback.
    */
   public boolean hasSubscribed(int apiKey) {
      ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(apiKey);
      StringBuilder message = new StringBuilder("hasSubscribed: apiKey ");
      message.append(subscriptionMap);
      Logger2.debug(TAG, message.toString());
      if (subscriptionMap != null) {
         message = new StringBuilder("hasSubscribed: callback size ");
         message.append(subscriptionMap.size());
         Logger2.debug(TAG, message.toString());
      }

      return subscriptionMap != null;
   }

   public boolean hasSubscribed(int apiKey, SubscriptionCallback callback) {
      ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(apiKey);
      StringBuilder message = new StringBuilder("hasSubscribed: apiKey ");
      message.append(subscriptionMap);
      Logger2.debug(TAG, message.toString());
      if (subscriptionMap != null) {
         message = new StringBuilder("hasSubscribed: callback size ");
         message.append(subscriptionMap.size());
         Logger2.debug(TAG, message.toString());
      }

      // Needs both the key's map and this callback in it; the lookup uses the callback's equals
      // and hashCode, unlike cancel(callback), which compares by reference.
      return subscriptionMap != null && subscriptionMap.containsKey(callback);
   }

   public synchronized void publish(BaseResponseModel response) {
      String tag = TAG;
      Logger2.debug(tag, "Inside publish");
      // A null response, or one whose key has no entry, is dropped without any callback running.
      if (this.mSubscription != null && response != null && this.mSubscription.indexOfKey(response.getApiKey()) != -1) {
         StringBuilder message = new StringBuilder("mSubscription found API key: ");
         message.append(response.getApiKey());
         Logger2.debug(tag, message.toString());
         ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(response.getApiKey());
         message = new StringBuilder("mSubscription subscriptionMap: ");
         message.append(subscriptionMap);
         message.append(" API key: ");
         message.append(response.getApiKey());
         Logger2.debug(tag, message.toString());
         if (subscriptionMap != null) {
            boolean isSubscriptionAvailable = false;
            Iterator<SubscriptionCallback> iterator = subscriptionMap.keySet().iterator();

            while (iterator.hasNext()) {
               SubscriptionCallback callback = iterator.next();
               message = new StringBuilder("mSubscription subscriptionMap: callback ");
               message.append(callback);
               message.append(" calling onCompleted API key: ");
               message.append(response.getApiKey());
               Logger2.debug(tag, message.toString());
               // The count is read before the callback runs, so a subscribe it makes for this key
               // inside onCompleted is kept for the next response.
               int remaining;
               // A count removed meanwhile, for example by a cancel, counts as
               // zero.
               if (subscriptionMap.get(callback) != null) {
                  remaining = subscriptionMap.get(callback) - 1;
               } else {
                  remaining = 0;
               }

               // Example: a count of 2 becomes 1 and the callback stays for the next response; a
               // count of 1 becomes 0 and is removed, yet onCompleted still runs for it below.
               if (remaining == 0) {
                  subscriptionMap.remove(callback);
               } else {
                  subscriptionMap.put(callback, remaining);
                  isSubscriptionAvailable = true;
               }
               // Runs inside this synchronized method, so a callback can call subscribe again on
               // this thread (the lock is reentrant) while other threads wait to publish or
               // subscribe.
               callback.onCompleted(response);
            }

            StringBuilder summary = new StringBuilder("mSubscription subscriptionMap: isSubscriptionAvailable ");
            summary.append(isSubscriptionAvailable);
            summary.append(" API key: ");
            summary.append(response.getApiKey());
            Logger2.debug(tag, summary.toString());
            // The key goes only when the map is empty after the loop, so a callback subscribed
            // during onCompleted keeps it; isSubscriptionAvailable is used here only for the log.
            if (subscriptionMap.isEmpty()) {
               this.mSubscription.remove(response.getApiKey());
            }
         }
      }

   }

   public synchronized void publish(int subscriptionKey, Exception exception) {
      StringBuilder message = new StringBuilder("publish Exception subscriptionKey: ");
      message.append(subscriptionKey);
      Logger2.debug(TAG, message.toString());
      if (this.mSubscription.indexOfKey(subscriptionKey) != -1) {
         ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(subscriptionKey);
         if (subscriptionMap != null) {
            boolean isSubscriptionAvailable = false;
            Iterator<SubscriptionCallback> iterator = subscriptionMap.keySet().iterator();

            while (iterator.hasNext()) {
               SubscriptionCallback callback = iterator.next();
               // Unlike publish(response), the callback runs before its count is read, so a
               // subscribe it makes for this key inside onError2 is used up by this same error.
               callback.onError2(subscriptionKey, exception);
               int remaining;
               if (subscriptionMap.get(callback) != null) {
                  remaining = subscriptionMap.get(callback) - 1;
               } else {
                  remaining = 0;
               }

               if (remaining == 0) {
                  subscriptionMap.remove(callback);
               } else {
                  subscriptionMap.put(callback, remaining);
                  isSubscriptionAvailable = true;
               }
            }

            // Removal follows isSubscriptionAvailable rather than the map's size, so a callback
            // that subscribed to this key during the loop is dropped along with the key.
            if (!isSubscriptionAvailable) {
               this.mSubscription.remove(subscriptionKey);
            }
         }
      }

   }

   public synchronized void publish(int subscriptionKey, ApiFailedException failure) {
      StringBuilder message = new StringBuilder("publish APIFailedException subscriptionKey: ");
      message.append(subscriptionKey);
      Logger2.debug(TAG, message.toString());
      if (this.mSubscription.indexOfKey(subscriptionKey) != -1) {
         ConcurrentHashMap<SubscriptionCallback, Integer> subscriptionMap = this.mSubscription.get(subscriptionKey);
         if (subscriptionMap != null) {
            boolean isSubscriptionAvailable = false;
            Iterator<SubscriptionCallback> iterator = subscriptionMap.keySet().iterator();

            while (iterator.hasNext()) {
               SubscriptionCallback callback = iterator.next();
               // Same counting as the exception path: onApiFailed runs first, then the count drops
               // and a count of zero removes the callback.
               callback.onApiFailed(subscriptionKey, failure);
               int remaining;
               if (subscriptionMap.get(callback) != null) {
                  remaining = subscriptionMap.get(callback) - 1;
               } else {
                  remaining = 0;
               }

               if (remaining == 0) {
                  subscriptionMap.remove(callback);
               } else {
                  subscriptionMap.put(callback, remaining);
                  isSubscriptionAvailable = true;
               }
            }

            // As in the exception path, the key is removed once no callback kept a positive count.
            if (!isSubscriptionAvailable) {
               this.mSubscription.remove(subscriptionKey);
            }
         }
      }

   }
}
