/*
 * Tracks views added to the screen and attaches touch capture to them. startWatching registers a
 * ViewCallback with ViewObserverHub, and each added ViewGroup is narrowed by findChildOfAncestor
 * and then given either an invisible OverlayView or touch listeners on every descendant, depending
 * on ActivityPolicy. Both routes send MotionEvents to postTouchEvent, which copies each event and
 * runs a TouchEventTask on a background thread. LayoutListener calls attachListener again on
 * layout changes, so the overlay id check and the remove-then-add of layout listeners absorb
 * repeats. Overlays sit in a weak map guarded by the instance lock so stopWatching can detach
 * them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.webview.TouchDispatcher.TouchEventListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Class which tracks the views added to the screen
 */

public final class ViewWatcher {

    
    /**
     * Non-null exactly while watching is active; startWatching and stopWatching use it as their
     * on/off flag, and clearing it lets a later startWatching register afresh.
     */
    private ViewCallback viewCallback;
    /**
     * Used as a weak set: values are placeholders, and an overlay drops out once nothing else
     * references it.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    private TouchSession lastState = new TouchSession(-1, -1, -1L, -1L);
    private static ViewWatcher instance;

    private ViewWatcher() {
    }

    public synchronized static ViewWatcher getInstance() {
        
        if (instance == null) {
            
            instance = new ViewWatcher();
            
        }
        return instance;
    }
    public final synchronized void startWatching() {
        
        // A second call while already watching does nothing, so the hub never holds two callbacks
        // from this watcher.
        if (viewCallback == null) {
            
            viewCallback = new ViewCallback() {
                @Override
                public final void onViewAdded(final View view) {
                    
                    // Disabling is noticed on the next added view, which tears everything down
                    // instead of attaching.
                    if (SdkSettings.getInstance().isViewWatchingDisabled()) {
                        
                        stopWatching();
                        
                    } else {
                        
                        if (view instanceof ViewGroup) {
                            
                            ViewGroup vg = (ViewGroup) view;
                            
                            if (vg.getContext() instanceof Activity) {
                                
                                // When the added group belongs to an Activity, the target becomes
                                // a view found on the path from the Activity's content view up to
                                // the added group, rather than the added group itself.
                                ViewGroup content = (ViewGroup) ((Activity) vg.getContext()).findViewById(android.R.id.content);
                                
                                vg = findChildOfAncestor(vg, content);
                                
                            }
                            
                            attachListener(vg, createLayoutListener(vg));
                            
                        }
                        
                    }
                    
                }

                // Removals need no handling here: overlays are held weakly and detached in bulk by
                // stopWatching.
                @Override
                public final void onViewRemoved(View view) {
                    
                }
            };
            
            ViewObserverHub.getInstance().addObserver(viewCallback);
            
        }
        
    }
    public final synchronized void stopWatching() {
        
        if (viewCallback != null) {
            
            // Runs under the instance lock, the same lock attachOverlay takes to add entries, so
            // the key set cannot change during the loop.
            for (RelativeLayout entry : overlays.keySet()) {
                
                ViewParent parent = entry.getParent();
                
                if (parent instanceof ViewGroup) {
                    
                    ViewGroup parentGroup = (ViewGroup) parent;
                    
                    parentGroup.removeView(entry);
                    
                }
                
            }
            
            overlays.clear();
            
            ViewObserverHub.getInstance().removeObserver(viewCallback);
            
            viewCallback = null;
            
        }
        
    }
    public final synchronized TouchSession getLastState() {

        return lastState;
    }
    final synchronized void setLastState(TouchSession touch) {
        
        lastState = touch;
        
    }

    /**
     * Walks up from {@code descendant} towards {@code root} and returns the view one level below the
     * child of {@code root} on that path (or {@code descendant} itself when it is a direct child).
     * Returns the topmost reached view when {@code root} is never found.
     */
    private static ViewGroup findChildOfAncestor(ViewGroup root, ViewGroup descendant) {
        
        // With no descendant, for example when the Activity has no content view, the root itself
        // is used.
        if (descendant == null) {
            
            return root;
            
        }
        
        ViewGroup prevChild = descendant;
        
        ViewGroup current = descendant;
        
        while (current != null) {
            
            ViewParent parent = current.getParent();
            
            // Example with path root R, A, B, descendant D: D's parent B is not R, so prevChild =
            // D and current = B; B's parent A is not R, so prevChild = B and current = A; A's
            // parent is R, so B is returned.
            if (parent == root) {
                
                if (prevChild == current) {
                    
                    return current;
                    
                }
                
                return prevChild;
                
            }
            
            if (parent instanceof ViewGroup) {
                
                prevChild = current;
                current = (ViewGroup) parent;
                
            } else
                
            {
                
                // Reaching a parent that is not a ViewGroup means root is not an ancestor; the
                // topmost ViewGroup reached is returned.
                break;
                
            }
            
        }
        
        return current;
        
    }

    private View.OnLayoutChangeListener createLayoutListener(ViewGroup vg) {
        
        return new LayoutListener(this, vg);
        
    }

    final void attachListener(final ViewGroup viewGroup, View.OnLayoutChangeListener listener) {
        
        // Null groups and non-empty groups holding only TextViews are skipped; empty groups still
        // proceed.
        if (viewGroup != null && !allChildrenAreTextViews(viewGroup)) {
            
            Activity activity = ActivityResolver.getActivity(viewGroup);
            
            if (ActivityPolicy.getInstance().isTrackable(activity)) {
                
                // findViewById also checks the group itself and all descendants, so an overlay
                // already added under this group, carrying the id set in attachOverlay, prevents a
                // second one on repeated layout passes.
                if (viewGroup.findViewById(160766228) == null) {
                    
                    attachOverlay(viewGroup, listener);
                    
                }
                
            } else
                
            {
                
                if (ActivityPolicy.getInstance().isTouchTrackable(activity)) {
                    
                    bindTouchListeners(viewGroup, listener);
                    
                }
                
            }
            
        }
        
    }

    private void attachOverlay(final ViewGroup viewGroup, View.OnLayoutChangeListener listener) {
        
        OverlayView overlay = new OverlayView(this, viewGroup.getContext());
        
        // Alpha 0 keeps the overlay invisible while its onInterceptTouchEvent still forwards
        // events to postTouchEvent.
        overlay.setAlpha(0);
        
        synchronized (this) {
            
            // Recorded before it is posted to the main thread, so stopWatching can find it; the
            // map is shared with stopWatching and needs the lock.
            overlays.put(overlay, new Object());
            
        }

        overlay.setId(160766228);

        // View hierarchy changes must happen on the main thread, so the group, overlay and
        // listener are handed to OverlayAttacher through a main-looper Handler.
        new Handler(Looper.getMainLooper()).post(new OverlayAttacher(viewGroup, overlay, listener));
        
    }

    private void bindTouchListeners(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        
        // Created per call, so each nested group and its non-group children share one instance;
        // every event it receives goes to postTouchEvent.
        final TouchEventListener touchListener = new TouchEventListener() {
            @Override
            public final boolean onTouch(TouchDispatcher dispatcher, View v, MotionEvent ev) {
    
                postTouchEvent(ev);

                return true;
                
            }
        };
        
        new Handler(Looper.getMainLooper()).post(new Task() {
            @Override
            public final void execute() {
                
                bindTouch(group, touchListener);
                
                for (int i = 0; i < group.getChildCount(); i++) {
                    
                    View child = group.getChildAt(i);
    
                    if (child instanceof ViewGroup) {
                        
                        // Recursion posts a new task per nested group, so deeper levels are bound
                        // on later main-loop turns, and each nested group also receives the same
                        // layout listener.
                        bindTouchListeners((ViewGroup) child, listener);
                        
                    } else
                        
                    {
                        
                        bindTouch(child, touchListener);
                        
                    }
                    
                }

                // Removing before adding keeps at most one registration of this listener per
                // group, even though layout changes re-run this binding.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
                
            }
        });
        
    }

    private static void bindTouch(View view, TouchEventListener listener) {
        
        TouchBinder.bind(view, listener);
        
    }

    void postTouchEvent(MotionEvent ev) {
        
        try {
            
            // The framework may recycle the original event after dispatch, so a copy is what
            // crosses to the background thread.
            final MotionEvent copy = MotionEvent.obtain(ev);
            
            ThreadDispatcher.runOnBackgroundThread(new TouchEventTask(this, copy));
            
        } catch (Throwable e) {
            
            // Failures are logged and swallowed so touch dispatch on the caller's thread carries
            // on; the tag and message come from decodeString.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            
            long elapsedCpuTime = Process.getElapsedCpuTime();
            
            Logger.logErrorConditionalThrowable(decodeString("\0\0\0\0",(char) ((ViewConfiguration.getTapTimeout()>>16)+35537), "",TextUtils.lastIndexOf("", '0',0,0)+1, "").intern(),
                    decodeString("\0\0\0\0",(char) (12184-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "",1-(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern(),
                    e, false);
            
        }
        
    }

    /**
     * Returns true only for a non-empty group whose children are all TextViews.
     */
    private static boolean allChildrenAreTextViews(ViewGroup viewGroup) {
        
        try {
            
            // An empty group returns false, so it is still eligible for attachment.
            if (viewGroup.getChildCount() == 0) {
                
                return false;
                
            }
            
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                
                if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                    
                    return false;
                    
                }
                
            }
            
            return true;
            
        } catch (Throwable e) {
            
            // Any exception while inspecting children is logged and the method falls through to
            // false.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            
            long uptimeMillis = SystemClock.uptimeMillis();
            
            Logger.logErrorAlwaysWithThrowable(decodeString("\0\0\0\0",(char) (35536-TextUtils.lastIndexOf("", '0',0,0)), "",(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)-1, "").intern(),
                    decodeString("\0\0\0\0",(char) (Process.myPid()>>22), "",-608970430-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "").intern(),
                    e);
            
        }
        
        return false;
        
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String k, char s, String c, int r, String e) {

        char sS[];
        char cS[];
        char kS[];
        String m = "";

        sS = (e != null) ? e.toCharArray() : null;
        cS = (c != null) ? c.toCharArray() : null;
        kS = (k != null) ? k.toCharArray() : null;

        synchronized (CipherState.lock) {

            // Working copies, so the arrays built from k and e are not changed; y[0] and g[2] are
            // then adjusted by s and r.
            char[] g = kS.clone();
            char[] y = sS.clone();

            y[0] = (char) (y[0] ^ s);
            g[2] += r;

            int mainLength = cS.length;

            char[] finals = new char[mainLength];

            for (CipherState.index = 0; CipherState.index < mainLength; CipherState.index++) {

                // Each step reads and updates y and g slots chosen modulo 4, so the four-slot
                // state cycles every four characters while feeding one value into each output
                // char.
                int iTmp2 = (CipherState.index + 2) % 4;
                int iTmp3 = (CipherState.index + 3) % 4;
                CipherState.value = (char) ((y[(CipherState.index % 4 + 0) % 4] * 0x7FCE + g[iTmp2]) % 0xFFFF);
                g[iTmp3] = (char) ((y[iTmp3] * 0x7FCE + g[iTmp2]) / 0xFFFF);
                y[iTmp3] = CipherState.value;

                int i = CipherState.index;

                char ch = cS[CipherState.index];

                // The output has c's length; each char is c's char XORed with the new y slot and
                // the three static values declared below.
                finals[i] = (char) (y[iTmp3] ^ ch ^ cipherKey ^ cipherSalt ^ cipherMask);

            }

            m = new String(finals);

            return m;

        }
        
    }

    private static int cipherSalt;
    private static long cipherKey;
    private static char cipherMask = 60590;

    
}
