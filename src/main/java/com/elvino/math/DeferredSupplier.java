/*
 * Performs one deferred action chosen by kind. Kind 0 installs a built-ins module on a holder
 * exactly once. Kind 1 builds a simple type for a class descriptor, backed by a lazily created
 * scope. Kinds 2 and above return a collection from collectDescriptors, which either gathers an
 * index's members or substitutes a type's supertypes.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DeferredSupplier implements ZeroArgFunction
{
   public final int    kind;
   public final Object source;
   public final Object argument;

   @Override
   public final Object invoke() {
      switch( this.kind ) {
         case 0: {
            final BuiltInsHolder holder = (BuiltInsHolder) this.source;
            final ModuleInfo module = holder.builtInsModule;
            // A second install throws an AssertionError naming both the existing and the new
            // module, so the module can only be set while it is null.
            if( module != null ) {
               final StringBuilder sb = new StringBuilder( "Built-ins module is already set: " );
               sb.append( holder.builtInsModule );
               sb.append( " (attempting to reset to " );
               sb.append( (ModuleInfo) this.argument );
               sb.append( ")" );
               throw new AssertionError( (Object) sb.toString() );
            }
            holder.builtInsModule = (ModuleInfo) this.argument;
            return null;
         }
         case 1: {
            final TypeAttributeMap empty = TypeAttributeMap.EMPTY;
            final TypeShape typeShape = ( (ClassDescriptorBase) this.source ).getTypeShape();
            final List emptyList = Collections.emptyList();
            // The type has no attributes or arguments, and its scope is built later, without
            // locking, by a factory that refers back to this supplier.
            return NavDirections2.simpleType( empty, typeShape, emptyList, false, new LazyScope( StorageManagers.NO_LOCKS, new ScopeFactory( this, 0 ) ) );
         }
         case 2: {
            return this.collectDescriptors();
         }
         default: {
            return this.collectDescriptors();
         }
      }
   }

   /**
    * Kind 2 unions the primary and secondary members for every name in the index into a HashSet,
    * so a member found twice is kept once. Other kinds map each supertype through the substitution
    * held in argument, keeping their order.
    */
   public final Collection collectDescriptors() {
      switch( this.kind ) {
         case 2: {
            final DeclarationIndex index = (DeclarationIndex) this.source;
            // getClass throws NullPointerException if the index is null, before any work is done.
            index.getClass();
            final HashSet set = new HashSet();
            for( final Identifier key : (Set<Identifier>) index.memberSource.allNames.invoke() ) {
               if( key == null ) {
                  // A null name, or a null member collection below, is reported with a numeric
                  // code, and then throw null raises a NullPointerException.
                  DeclarationIndex.reportNull( 5 );
                  throw null;
               }
               final Collection collection = (Collection) index.primaryMembers.invoke( key );
               if( collection == null ) {
                  DeclarationIndex.reportNull( 7 );
                  throw null;
               }
               set.addAll( collection );
               final Collection collection2 = (Collection) index.secondaryMembers.invoke( key );
               if( collection2 == null ) {
                  DeclarationIndex.reportNull( 3 );
                  throw null;
               }
               set.addAll( collection2 );
            }
            return set;
         }
         default: {
            final TypeHolder source = (TypeHolder) this.source;
            final CompactList list = new CompactList();
            final Iterator iterator = ( (Collection) source.getSupertypes() ).iterator();
            while( iterator.hasNext() ) {
               list.add( (Object) ( (TypeEntry) iterator.next() ).substitute( (TypeSubstitution) this.argument ) );
            }
            return list;
         }
      }
   }

   public DeferredSupplier( final int kind, final Object source, final Object argument ) {
      this.kind = kind;
      this.source = source;
      this.argument = argument;
   }
}
