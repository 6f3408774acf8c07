/*
 * Builds a parameterless constructor descriptor for the given class and picks its visibility from
 * the class: private for kind 3, singleton kinds and sealed classes, protected for anonymous
 * objects, and public otherwise.
 */
package com.elvino.math;

import java.util.Collections;
import java.util.List;

public final class ClassDescriptorImpl extends ConstructorDescriptorBase {
   public ClassDescriptorImpl(ClassDescriptor descriptor) {
      super(descriptor, null, SharedConstants.defaultAnnotations, true, MemberKind.DECLARATION, SourceElements.NO_SOURCE);
      List parameters = Collections.emptyList();
      int defaultFlags = DescriptorUtils.defaultFlags;
      Visibility visibility;
      // Each branch null-checks the chosen visibility constant; reportNull receives a code for
      // that branch, then throw null raises a NullPointerException.
      if (descriptor.kind != 3 && !StringBuilderAppender.isSingletonKind(descriptor.kind)) {
         if (DescriptorUtils.isSealedClass(descriptor)) {
            visibility = Visibilities.privateVisibility;
            if (visibility == null) {
               DescriptorUtils.reportNull(51);
               throw null;
            }
         } else if (DescriptorUtils.isAnonymousObject(descriptor)) {
            visibility = Visibilities.protectedVisibility;
            if (visibility == null) {
               DescriptorUtils.reportNull(52);
               throw null;
            }
         } else {
            visibility = Visibilities.publicVisibility;
            if (visibility == null) {
               DescriptorUtils.reportNull(53);
               throw null;
            }
         }
      } else {
         visibility = Visibilities.privateVisibility;
         if (visibility == null) {
            DescriptorUtils.reportNull(49);
            throw null;
         }
      }

      // initialize runs only once the visibility is settled, with the empty parameter list.
      this.initialize(parameters, visibility);
   }
}
