/*
 * Supplies empty default answers for a member scope: contributed variables, functions and
 * descriptors are EmptyList.INSTANCE, and classifier lookups return null. The function and
 * variable name sets are built from getContributedDescriptors, so they stay empty until a subclass
 * overrides that method to return descriptors.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseMemberScope implements MemberScope {
   @Override
   public Collection getContributedVariables(DescriptorName name, ScopeKind location) {
      Checks.checkParameterNotNull(name, "name");
      return EmptyList.INSTANCE;
   }

   @Override
   public Set getFunctionNames() {
      // Asks for function descriptors with an accept-all name filter; each DeclarationDescriptor's
      // name is added, and other elements are ignored.
      Iterable descriptors = (Iterable)this.getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, AlwaysTrueFunction.INSTANCE);
      // LinkedHashSet drops duplicate names but keeps first-seen order, e.g. names f, g, f give
      // [f, g].
      LinkedHashSet destination = new LinkedHashSet<>();

      for (Object element : descriptors) {
         if (element instanceof DeclarationDescriptor) {
            DescriptorName it = ((DeclarationDescriptor)element).getName();
            Checks.checkExpressionNotNull(it, "it.name");
            destination.add(it);
         }
      }

      return destination;
   }

   @Override
   public Set getClassifierNames() {
      // Returns null rather than an empty set.
      return null;
   }

   @Override
   public Collection getContributedFunctions(DescriptorName name, ScopeKind location) {
      Checks.checkParameterNotNull(name, "name");
      return EmptyList.INSTANCE;
   }

   @Override
   public Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      Checks.checkParameterNotNull(kindFilter, "kindFilter");
      Checks.checkParameterNotNull(nameFilter, "nameFilter");
      return EmptyList.INSTANCE;
   }

   @Override
   public Set getVariableNames() {
      DescriptorKindFilter variables = DescriptorKindFilter.VARIABLES;
      int variablesMask = KindFilterFlags.VARIABLES_MASK;
      // Same collection as getFunctionNames, but with the VARIABLES kind filter.
      Iterable descriptors = (Iterable)this.getContributedDescriptors(variables, AlwaysTrueFunction.INSTANCE);
      LinkedHashSet destination = new LinkedHashSet<>();

      for (Object element : descriptors) {
         if (element instanceof DeclarationDescriptor) {
            DescriptorName it = ((DeclarationDescriptor)element).getName();
            Checks.checkExpressionNotNull(it, "it.name");
            destination.add(it);
         }
      }

      return destination;
   }

   @Override
   public ClassifierDescriptor getContributedClassifier(DescriptorName name, ScopeKind location) {
      Checks.checkParameterNotNull(name, "name");
      return null;
   }
}
