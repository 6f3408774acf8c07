/*
 * Fragment provider backed by one collection of package fragments. Each query is a linear scan
 * that compares each fragment's fqName with the requested name. Results either come back as a new
 * list, are appended to a list the caller supplies, or are produced by mapping the fragments into
 * a filtered sequence.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FragmentProviderList implements FragmentProvider {
    /**
     * Each element is cast to SizedNode and then to PackageFragment when scanned, so an element of
     * any other type throws ClassCastException.
     */
    public final Collection fragments;

    public FragmentProviderList(ArrayList fragments) {
        this.fragments = fragments;
    }

    @Override // com.elvino.math.FragmentProvider
    public final boolean contains(QualifiedName fqName) {
        Checks.checkParamNotNull(fqName, "fqName");
        Iterable iterable = (Iterable) this.fragments;
        boolean z = true;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (Checks.equal(((PackageFragment) ((SizedNode) iterator.next())).fqName, fqName)) {
                        z = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return z;
    }

    @Override // com.elvino.math.FragmentProvider
    public final List getPackageFragments(QualifiedName fqName) {
        Checks.checkParamNotNull(fqName, "fqName");
        Iterable iterable = (Iterable) this.fragments;
        // A fresh list is built on each call, so callers can change it without touching the
        // provider's collection; an empty list means no fragment has that name.
        ArrayList list = new ArrayList();
        for (Object fragment : iterable) {
            if (Checks.equal(((PackageFragment) ((SizedNode) fragment)).fqName, fqName)) {
                list.add(fragment);
            }
        }
        return list;
    }

    @Override // com.elvino.math.FragmentProvider
    public final void addPackageFragments(QualifiedName fqName, ArrayList list) {
        // Appends matches to the caller's list in collection order and leaves the entries already
        // in it untouched.
        Checks.checkParamNotNull(fqName, "fqName");
        for (Object fragment : this.fragments) {
            if (Checks.equal(((PackageFragment) ((SizedNode) fragment)).fqName, fqName)) {
                list.add(fragment);
            }
        }
    }

    @Override // com.elvino.math.FragmentProvider
    public final Collection getSubPackagesOf(QualifiedName fqName, SingleArgFunction nameFilter) {
        Checks.checkParamNotNull(fqName, "fqName");
        Checks.checkParamNotNull(nameFilter, "nameFilter");
        // Each fragment is mapped through ItemIdSelector and kept when the PackageFragmentFilter
        // for fqName accepts it; the sequence is then collected into a list.
        return (Collection) ViewSequences.toList(ViewSequences.filter(ViewSequences.map(CollectionUtils.toSequence((Iterable) this.fragments), ItemIdSelector.INSTANCE), new PackageFragmentFilter(fqName, 0)));
    }
}
