/*
 * Declares a Binder IPC interface with one call that sends an int and six strings and gets back a
 * list of SilentAuthInfo objects. Stub.asInterface hands back the local implementation when the
 * binder is in the same process, and otherwise wraps it in Proxy. Proxy writes the arguments into
 * a Parcel, runs the transaction and rebuilds the list from the reply.
 */
package com.vk.silentauth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ISilentAuthInfoProvider extends IInterface {
   List getSilentAuthInfos(int value, String first, String second, String third, String fourth, String fifth, String sixth) throws RemoteException;

   public abstract static class Stub extends Binder implements ISilentAuthInfoProvider {
      public static ISilentAuthInfoProvider asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.vk.silentauth.ISilentAuthInfoProvider");
            // A same-process binder returns its own object from queryLocalInterface, so calls skip
            // parceling; a remote binder gets a Proxy.
            return (localInterface != null && localInterface instanceof ISilentAuthInfoProvider ? (ISilentAuthInfoProvider)localInterface : new Proxy(binder));
         }
      }

      private static class Proxy implements ISilentAuthInfoProvider {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public List getSilentAuthInfos(int value, String first, String second, String third, String fourth, String fifth, String sixth) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.vk.silentauth.ISilentAuthInfoProvider");
               // Arguments are written in declaration order, and the receiving side has to read
               // them in that same order.
               data.writeInt(value);
               data.writeString(first);
               data.writeString(second);
               data.writeString(third);
               data.writeString(fourth);
               data.writeString(fifth);
               data.writeString(sixth);
               // Transaction code 1 is the only call this interface defines.
               this.remote.transact(1, data, reply, 0);
               // Rethrows any exception the remote side wrote into the reply before the list is
               // read.
               reply.readException();
               return reply.createTypedArrayList(SilentAuthInfo.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
