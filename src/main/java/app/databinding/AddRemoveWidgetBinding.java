/*
 * Packs several unrelated jobs into one object whose three slots, key, subkey1 and subkey2, mean
 * something different for each way it is built. Built by inflate, it is the view binding of the
 * add/remove-widget layout: root LinearLayout, header text view and widget list. Built from a byte
 * key, it computes an AES-based MAC from that key and two subkeys derived once in the constructor.
 * Built with a return type, method name and parameter types, it finds and calls a public method by
 * reflection. Built with three Providers, get assembles a ClockedContext. A method called on an
 * instance built for another role casts a slot to a type it does not hold.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.analytics.AppHelper;
import crypto.EngineFactory;
import crypto.Validators;
import factory.Factory;
import util.ViewFinder;
import mac.MacGenerator;
import provider.Provider;
import runtime.ClockedContext;
import time.Clock;

public final class AddRemoveWidgetBinding implements Factory, MacGenerator {
    // What these hold depends on the constructor used.
    public final Object key;
    public Object subkey1;
    public Object subkey2;

    /**
     * Binding role: key is the root, subkey1 the header and subkey2 the list. The reflective role
     * (return type, method name, parameter types) and the factory role (three Providers) fill the
     * same slots through this constructor.
     */
    public AddRemoveWidgetBinding(Object cClass, Object dataSource, Object legacyDataSource) {
        this.key = cClass;
        this.subkey1 = dataSource;
        this.subkey2 = legacyDataSource;
    }

    /**
     * Inflates without attaching to parent, then looks up the header and then the list. i2 always
     * holds the id of the view being checked, so a failure names the first view that is missing.
     */
    public static AddRemoveWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int i = R.layout.fragment_add_remove_widget;
        View rootView = inflater.inflate(i, parent, false);
        int i2 = R.id.widget_header;
        TCTextView header = (TCTextView) ViewFinder.findChildViewById(rootView, i2);
        if (header != null) {
            int i3 = R.id.widgets_list;
            TCRecyclerView widgetsList = (TCRecyclerView) ViewFinder.findChildViewById(rootView, i3);
            if (widgetsList != null) {
                return new AddRemoveWidgetBinding((LinearLayout) rootView, header, widgetsList);
            }
            // Reached only when the header exists but the list does not, so the exception below
            // names widgets_list and not widget_header.
            i2 = i3;
        }
        // For example, a layout lacking widget_header never reaches the list lookup and fails here
        // with that resource name. The root is assumed to be a LinearLayout when both views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
    }

    /**
     * MAC role: key becomes an AES SecretKeySpec, and subkey1 and subkey2 become 16-byte arrays.
     * generateMac uses subkey1 for a whole final block and subkey2 for a padded one.
     */
    public AddRemoveWidgetBinding(byte[] macKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Runs before any cipher work, so a bad key length fails before any field but this one is
        // set.
        Validators.validateAesKeySize(macKey.length);
        this.key = new SecretKeySpec(macKey, "AES");
        Cipher ecb = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE. This engine only encrypts the all-zero block once to seed
        // the subkeys.
        ecb.init(1, (Key) this.key);
        byte[] zeros = new byte[16];
        // subkey1 is ViewFinder.doubleBlock applied to the encrypted zero block, and subkey2 is
        // the same call applied to subkey1, so the order of these steps matters.
        byte[] l = ViewFinder.doubleBlock(ecb.doFinal(zeros));
        this.subkey1 = l;
        byte[] lu = ViewFinder.doubleBlock(l);
        this.subkey2 = lu;
    }

    @Override // mac.MacGenerator
    public final byte[] generateMac(byte[] data, int tlen) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // tlen is the tag length in bytes: 16 returns the full block and smaller values return a
        // prefix. A negative tlen passes this check and fails later in Arrays.copyOf.
        if (tlen > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        byte[] dataInBlocks = data;
        Cipher ecb = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        ecb.init(1, (SecretKey) this.key);
        // Block count, with at least one block so that empty input still produces a tag. Examples:
        // 0 bytes gives 1, 16 bytes gives 1, 20 bytes gives 2 and 32 bytes gives 2.
        int n = Math.max(1, (int) Math.ceil(data.length / 16.0d));
        byte[] M_last;
        // Data fills its last block exactly, for example 32 bytes with n = 2. The final 16 bytes,
        // from offset 16, are XORed with subkey1.
        if (n * 16 == data.length) {
            M_last = AppHelper.xorBytes(dataInBlocks, (n - 1) * 16, (byte[]) this.subkey1, 0, 16);
        } else {
            // Covers both empty input and a short tail. For 20 bytes, the 4-byte tail is copied
            // and padded, and for 0 bytes an empty tail becomes 0x80 and fifteen zeros.
            byte[] lastBlock = Arrays.copyOfRange(dataInBlocks, (n - 1) * 16, dataInBlocks.length);
            if (lastBlock.length >= 16) {
                throw new IllegalArgumentException("x must be smaller than a block.");
            }
            // A partial last block is padded with 0x80 followed by zeros.
            byte[] padded = Arrays.copyOf(lastBlock, 16);
            padded[lastBlock.length] = -128;
            M_last = AppHelper.xorBytesFull(padded, (byte[]) this.subkey2);
        }
        byte[] ZERO = new byte[16];
        byte[] x = ZERO;
        // CBC-style chain over every block but the last: each block is XORed with the previous
        // ciphertext, starting from zeros, and then encrypted. For 20 bytes this runs once, on
        // bytes 0 to 15.
        for (int i = 0; i < n - 1; i++) {
            x = ecb.doFinal(AppHelper.xorBytes(x, 0, dataInBlocks, i * 16, 16));
        }
        // The final block, already combined with a subkey, is XORed with the chain value and
        // encrypted. The tag is a prefix of this block.
        byte[] T = ecb.doFinal(AppHelper.xorBytesFull(M_last, x));
        return Arrays.copyOf(T, tlen);
    }

    /**
     * Looks up a public method (inherited ones included) named subkey1, with parameter types
     * subkey2, on cls. Returns null when the name is null, no such method exists, or its return
     * type is not assignable to key; a null key accepts any return type.
     */
    public final Method findMethod(Class<?> cls) {
        Method method;
        String str = (String) this.subkey1;
        Method method2 = null;
        if (str != null) {
            try {
                method = cls.getMethod(str, (Class[]) this.subkey2);
            } catch (NoSuchMethodException e) {
                method = null;
            }
            // Modifier bit 1 is PUBLIC.
            if (method == null || (method.getModifiers() & 1) != 0) {
                method2 = method;
            }
            if (method2 != null) {
                Class<?> returnType = (Class) this.key;
                if (returnType != null && !returnType.isAssignableFrom(method2.getReturnType())) {
                    method2 = null;
                }
            }
        }
        return method2;
    }

    /**
     * Best-effort call: if findMethod returns null for the object's class, it returns without
     * doing anything. The return value is discarded.
     */
    public final void invokeVoid(Object object, Object... objData) {
        Method method = findMethod(object.getClass());
        if (method == null) {
            return;
        }
        try {
            method.invoke(object, objData);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e2) {
            // An IllegalAccessException above is swallowed, and the call then simply does nothing.
            // A RuntimeException thrown by the target is rethrown as it is.
            Throwable targetException = e2.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            // Checked exceptions and Errors thrown by the target are wrapped, keeping the original
            // as the cause.
            AssertionError cause = new AssertionError("Unexpected exception");
            cause.initCause(targetException);
            throw cause;
        }
    }

    /**
     * Strict call: a missing or mismatched method raises AssertionError naming subkey1 and the
     * object. A method returning void yields null.
     */
    public final Object invoke(Object object, Object... objData) {
        Object valueOf;
        Method method = findMethod(object.getClass());
        if (method == null) {
            throw new AssertionError("Method " + ((String) this.subkey1) + " not supported for object " + object);
        }
        // What the caller receives from the catch below is the InvocationTargetException wrapper
        // itself, not the exception the target threw.
        try {
            valueOf = method.invoke(object, objData);
        } catch (IllegalAccessException e) {
            AssertionError cause = new AssertionError("Unexpectedly could not call: " + method);
            cause.initCause(e);
            throw cause;
        } catch (InvocationTargetException e2) {
            // Passed on unchanged although the signature declares no checked exceptions.
            throw sneakyThrow(e2);
        }
        return valueOf;
    }

    @Override // factory.Factory
    public final Object get() {
        // Factory role: each call asks all three Providers again, in this order: Context, then
        // first Clock, then second Clock.
        Context context = (Context) ((Provider) this.key).get();
        Clock firstClock = (Clock) ((Provider) this.subkey1).get();
        Clock secondClock = (Clock) ((Provider) this.subkey2).get();
        return new ClockedContext(context, firstClock, secondClock);
    }

    /** The inflated layout's root (the binding role: key is the root LinearLayout). */
    public final LinearLayout getRoot() {
        return (LinearLayout) this.key;
    }

    /** The root, under the name the widget list reads it. */
    public final LinearLayout getRootView() {
        return getRoot();
    }

    /** The widget_header text (subkey1 in the binding role). */
    public final TCTextView getMessageText() {
        return (TCTextView) this.subkey1;
    }

    /** The header, under the name the add-widget screen reads it. */
    public final TCTextView getTitleTextView() {
        return getMessageText();
    }

    /** The widgets_list recycler view (subkey2 in the binding role). */
    public final TCRecyclerView getWidgetsList() {
        return (TCRecyclerView) this.subkey2;
    }

    /** The list, under the name the add-widget screen reads it. */
    public final TCRecyclerView getRecyclerView() {
        return getWidgetsList();
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown as it is without any
     * checked-exception declaration. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
