/*
 * Declares the calls a caller can make on a player object; because it extends IInterface, every
 * implementation must also supply asBinder(). Most methods are overloads of single-letter names
 * that take ids with an optional index and count, lists, key events, a Configuration or one of the
 * types e, f, g and h.
 */
package com.google.android.youtube.player.internal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IInterface;
import android.view.KeyEvent;

import java.util.List;

// Binder interface to the remote player.
public interface d extends IInterface {
   void a();

   void a(int value);

   void a(Configuration configuration);

   void a(e callback);

   void a(f callback);

   void a(g callback);

   void a(h callback);

   void a(String id);

   void a(String id, int index);

   void a(String id, int index, int count);

   /**
    * The List parameter is a raw type, so element types are not checked at compile time.
    */
   void a(List items, int index, int count);

   void a(boolean enabled);

   boolean a(int keyCode, KeyEvent event);

   boolean a(Bundle bundle);

   void b();

   void b(int value);

   void b(String id, int index);

   void b(String id, int index, int count);

   void b(List items, int index, int count);

   void b(boolean enabled);

   boolean b(int keyCode, KeyEvent event);

   void c(int value);

   void c(boolean enabled);

   boolean c();

   void d(int value);

   void d(boolean enabled);

   boolean d();

   void e(boolean enabled);

   boolean e();

   void f();

   void g();

   int h();

   int i();

   int j();

   void k();

   void l();

   void m();

   void n();

   void o();

   void p();

   void q();

   Bundle r();

   /**
    * Returns a u, the only method result that is an interface type from this package.
    */
   u s();
}
