// Stand-in for the runtime's class-module base: every cls_* module extends ImplB4AClass.
package anywheresoftware.b4a;

public interface B4AClass {
    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
