/*
 * Declares callbacks to create, bind, reset, update and attach an editor holder.
 */
package com.elvino.math;

public interface EditorCallbacks {
    EditorHolder createHolder(Request2 request);

    void bind(Request2 request, ClassDescriptorRef holder);

    void reset();

    void update(Object obj);

    void attach(ArrayTypeName editor);
}
