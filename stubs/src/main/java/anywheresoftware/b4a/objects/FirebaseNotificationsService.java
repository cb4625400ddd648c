// Stand-in for the runtime's Firebase messaging service. Firebase messaging is a service that is not
// rebuilt: only the message type the code declares is here.
package anywheresoftware.b4a.objects;

public class FirebaseNotificationsService {
    public static class FirebaseMessageWrapper {
    }
}
