/*
 * Cart-count completion callback that posts a ContentDirectToEvent on the default EventBus when
 * onDone fires.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import com.torlanix.login.models.ContentDirectToEvent;

final class LoginContentListener implements CartCountStore.CartCountCallback
{
   private MemberLoginHandler handler;

   LoginContentListener(MemberLoginHandler handler)
   {
       this.handler = handler;
   }

   @Override
   public final void onDone()
   {
       EventBus.getDefault().post(new ContentDirectToEvent());
   }
}
