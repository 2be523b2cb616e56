package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ScriptWebViewEventListener extends WebViewEventListener {
   private boolean flag;
   private ScriptContext context;
   private static char[] charTable = {};
   private static char modulus = '\u0006';
   private static int counter;
   private static int state = 1;

   ScriptWebViewEventListener(ScriptContext context, boolean flag) {
      super();
      this.context = context;
      this.flag = flag;
   }

   @Override
   public final void handleTouchStart(JSONObject json, Object webView, Object view) {
      int step = state + 3;
      counter = step % 128;
      boolean trap = step % 2 != 0;
      this.handleLoadStart(json, (WebView)webView, (View)view);
      if (trap) {
         ((ScriptWebViewEventListener)null).super$hashCode();
      }

   }

   @Override
   public final void handleTouchEnd(JSONObject json, Object webView, Object view) {
      int step = state + 41;
      counter = step % 128;
      boolean trap = step % 2 != 0;
      this.handleDestroy(json, (WebView)webView, (View)view);
      if (trap) {
         ((ScriptWebViewEventListener)null).super$hashCode();
      }

      state = (counter + 43) % 128;
   }

   @Override
   public final void handleTouchMove(JSONObject json, Object webView, Object extra, Object view) {
      int step = counter + 43;
      state = step % 128;
      boolean trap = step % 2 == 0;
      this.handleReady(json, (WebView)webView, extra, (View)view);
      if (trap) {
         int length = ((Object[])null).length;
      }

   }

   @Override
   public final void handleKeyDown(JSONObject json, Object webView, Object view) {
      counter = (state + 33) % 128;
      this.handleBlur(json, (WebView)webView, (View)view);
      counter = (state + 41) % 128;
   }

   @Override
   public final void handleKeyUp(JSONObject json, Object webView, Object extra, Object view) {
      int step = counter + 15;
      state = step % 128;
      boolean trap = step % 2 == 0;
      this.handleError(json, (WebView)webView, extra, (View)view);
      if (trap) {
         int crash = 93 / 0;
      }

      step = counter + 49;
      state = step % 128;
      if (step % 2 == 0) {
         int crash = 89 / 0;
      }

   }

   @Override
   public final void handleScroll(JSONObject json, Object webView, Object view) {
      counter = (state + 35) % 128;
      this.handleClose(json, (WebView)webView, (View)view);
      int step = counter + 125;
      state = step % 128;
      if (step % 2 == 0) {
         int crash = 6 / 0;
      }

   }

   @Override
   public final void handleResize(JSONObject json, Object webView, Object extra, Object view) {
      int step = state + 91;
      counter = step % 128;
      boolean trap = step % 2 != 0;
      this.handleOpen(json, (WebView)webView, extra, (View)view);
      if (trap) {
         int length = ((Object[])null).length;
      }

      step = state + 17;
      counter = step % 128;
      if (step % 2 != 0) {
         int length = ((Object[])null).length;
      }

   }

   @Override
   public final void handleFocus(JSONObject json, Object webView, Object view) {
      int step = state + 105;
      counter = step % 128;
      boolean trap = step % 2 != 0;
      this.handleLoadFinish(json, (WebView)webView, (View)view);
      if (trap) {
         ((ScriptWebViewEventListener)null).super$hashCode();
      }

      step = state + 109;
      counter = step % 128;
      if (step % 2 != 0) {
         int length = ((Object[])null).length;
      }

   }

   @Override
   public final void handleLoadStart(JSONObject json, WebView webView, View view) {
      int step = state + 103;
      counter = step % 128;
      int length;
      int key;
      if (step % 2 == 0) {
         length = Gravity.getAbsoluteGravity(0, 0) + 11;
         key = 122 - KeyEvent.getDeadChar(0, 0);
      } else {
         length = 60 / Gravity.getAbsoluteGravity(0, 1);
         key = 56 / KeyEvent.getDeadChar(0, 0);
      }

      String event = decode(length, (byte)key, "").intern();
      this.dispatchEvent(event, json, webView, null, view);
   }

   @Override
   public final void handleLoadFinish(JSONObject json, WebView webView, View view) {
      state = (counter + 121) % 128;
      int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16;
      float maxVolume = AudioTrack.getMaxVolume();
      String event = decode(length, (byte)(71 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))), "").intern();
      this.dispatchEvent(event, json, webView, null, view);
      state = (counter + 79) % 128;
   }

   @Override
   public final void handleError(JSONObject json, WebView webView, Object extra, View view) {
      int step = state + 55;
      counter = step % 128;
      int length;
      byte key;
      if (step % 2 == 0) {
         length = 9 - Color.red(0);
         key = (byte)(ImageFormat.getBitsPerPixel(0) + 44);
      } else {
         length = 43 >> Color.red(0);
         key = (byte)(0 / ImageFormat.getBitsPerPixel(1));
      }

      String event = decode(length, key, "").intern();
      this.dispatchEvent(event, json, webView, extra, view);
   }

   @Override
   public final void handleReady(JSONObject json, WebView webView, Object extra, View view) {
      int step = counter + 59;
      state = step % 128;
      int length;
      int key;
      if (step % 2 == 0) {
         length = 33 % (ViewConfiguration.getFadingEdgeLength() << 102);
         key = 27 >> android.os.Process.myPid() + 1;
      } else {
         length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 15;
         key = (android.os.Process.myPid() >> 22) + 22;
      }

      String event = decode(length, (byte)key, "").intern();
      this.dispatchEvent(event, json, webView, extra, view);
      step = state + 89;
      counter = step % 128;
      if (step % 2 != 0) {
         ((ScriptWebViewEventListener)null).super$hashCode();
      }

   }

   @Override
   public final void handleBlur(JSONObject json, WebView webView, View view) {
      int step = state + 37;
      counter = step % 128;
      int length;
      int key;
      long packedPosition;
      if (step % 2 == 0) {
         length = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
         packedPosition = ExpandableListView.getPackedPositionForGroup(0);
         key = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 66;
      } else {
         length = 63 / (ViewConfiguration.getScrollDefaultDelay() % 11);
         packedPosition = ExpandableListView.getPackedPositionForGroup(1);
         key = 52 << (packedPosition < 1L ? -1 : (packedPosition == 1L ? 0 : 1));
      }

      String event = decode(length, (byte)key, "").intern();
      this.dispatchEvent(event, json, webView, null, view);
   }

   @Override
   public final void handleClose(JSONObject json, WebView webView, View view) {
      int step = state + 49;
      counter = step % 128;
      int length;
      int key;
      long threadTime;
      if (step % 2 == 0) {
         threadTime = SystemClock.currentThreadTimeMillis();
         length = 13 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
         key = 110 - Gravity.getAbsoluteGravity(0, 0);
      } else {
         threadTime = SystemClock.currentThreadTimeMillis();
         length = 1 << (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
         key = Gravity.getAbsoluteGravity(1, 0) * 74;
      }

      String event = decode(length, (byte)key, "").intern();
      this.dispatchEvent(event, json, webView, null, view);
   }

   @Override
   public final void handleOpen(JSONObject json, WebView webView, Object extra, View view) {
      counter = (state + 113) % 128;
      String event = decode(20 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte)(TextUtils.indexOf("", '0', 0, 0) + 16), "").intern();
      this.dispatchEvent(event, json, webView, extra, view);
      counter = (state + 65) % 128;
   }

   @Override
   public final void handleDestroy(JSONObject json, WebView webView, View view) {
      counter = (state + 83) % 128;
      String event = decode(10 - (byte)KeyEvent.getModifierMetaStateMask(), (byte)(View.combineMeasuredStates(0, 0) + 27), "").intern();
      this.dispatchEvent(event, json, webView, null, view);
      state = (counter + 77) % 128;
   }

   private void dispatchEvent(String event, JSONObject json, WebView webView, Object extra, View view) {
      ScriptContext.dispatchToScripts(this.context, new StringBuilder()
            .append(decode(16 - TextUtils.indexOf("", '0', 0), (byte)(TextUtils.lastIndexOf("", '0', 0) + 54), "").intern())
            .append(event).toString(), this.flag, false, Arrays.asList(json, webView, extra, view));
      int step = state + 15;
      counter = step % 128;
      if (step % 2 != 0) {
         int crash = 33 / 0;
      }

   }

   // Decodes an obfuscated string pairwise through the substitution table.
   private static String decode(int length, byte key, String encoded) {
      char[] source = (char[]) (encoded != null ? encoded.toCharArray() : null);
      String result;
      synchronized (CipherLock.lock) {
         char[] table = charTable;
         char size = modulus;
         char[] output = new char[length];
         if (length % 2 != 0) {
            --length;
            output[length] = (char)(source[length] - key);
         }

         if (length > 1) {
            for(CipherLock.index = 0; CipherLock.index < length; CipherLock.index += 2) {
               CipherLock.charA = source[CipherLock.index];
               CipherLock.charB = source[CipherLock.index + 1];
               if (CipherLock.charA == CipherLock.charB) {
                  output[CipherLock.index] = (char)(CipherLock.charA - key);
                  output[CipherLock.index + 1] = (char)(CipherLock.charB - key);
               } else {
                  CipherLock.rowA = CipherLock.charA / size;
                  CipherLock.colA = CipherLock.charA % size;
                  CipherLock.rowB = CipherLock.charB / size;
                  CipherLock.colB = CipherLock.charB % size;
                  int firstIndex;

                  if (CipherLock.colA == CipherLock.colB) {
                     CipherLock.rowA = (CipherLock.rowA + size - 1) % size;
                     CipherLock.rowB = (CipherLock.rowB + size - 1) % size;
                     firstIndex = CipherLock.rowA * size + CipherLock.colA;
                     int secondIndex = CipherLock.rowB * size + CipherLock.colB;
                     output[CipherLock.index] = table[firstIndex];
                     output[CipherLock.index + 1] = table[secondIndex];
                  } else if (CipherLock.rowA == CipherLock.rowB) {
                     CipherLock.colA = (CipherLock.colA + size - 1) % size;
                     CipherLock.colB = (CipherLock.colB + size - 1) % size;
                     firstIndex = CipherLock.rowA * size + CipherLock.colA;
                     int secondIndex = CipherLock.rowB * size + CipherLock.colB;
                     output[CipherLock.index] = table[firstIndex];
                     output[CipherLock.index + 1] = table[secondIndex];
                  } else {
                     firstIndex = CipherLock.rowA * size + CipherLock.colB;
                     int secondIndex = CipherLock.rowB * size + CipherLock.colA;
                     output[CipherLock.index] = table[firstIndex];
                     output[CipherLock.index + 1] = table[secondIndex];
                  }
               }
            }
         }

         result = new String(output);
      }

      return result;
   }

   private int super$hashCode() {
      return super.hashCode();
   }
}
