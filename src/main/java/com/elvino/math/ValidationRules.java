/*
 * Holds one static list of d41 entries, each pairing an iz5 target, single or a collection, with
 * an array of n31 checks, and for some entries a third argument. Each entry's array starts with
 * t95.c except the one for iz5.d, which holds s95.c alone. The last entry uses the longer d41
 * constructor with nulls and b41.x.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.List;

public abstract class ValidationRules extends rj1 {
    /**
     * Built once, at class initialisation, from the array below through r69.e0.
     */
    public static final List rules = r69.e0(

            (d41[]) new d41[]{

                    new d41(iz5.i, (n31[]) new n31[]{t95.c, new d29(1, 0)}),

                    new d41(iz5.j, (n31[]) new n31[]{t95.c, new d29(2, 0)}, ez5.x),

                    new d41(iz5.a, (n31[]) new n31[]{t95.c, nq5.a, new d29(2, 0), a14.a}),

                    new d41(iz5.b, (n31[]) new n31[]{t95.c, nq5.a, new d29(3, 0), a14.a}),

                    new d41(iz5.c, (n31[]) new n31[]{t95.c, nq5.a, new d29(2, 1), a14.a}),

                    new d41(iz5.g, (n31[]) new n31[]{t95.c}),

                    new d41(iz5.f, (n31[]) new n31[]{t95.c, f29.c, nq5.a, p57.c}),

            new d41(iz5.h, (n31[]) new n31[]{t95.c, e29.c}),

            new d41(iz5.k, (n31[]) new n31[]{t95.c, e29.c}),

            new d41(iz5.l, (n31[]) new n31[]{t95.c, e29.c, p57.c}),

            new d41(iz5.p, (n31[]) new n31[]{t95.c, f29.c, nq5.a}),

            new d41(iz5.q, (n31[]) new n31[]{t95.c, f29.c, nq5.a}),

            new d41(iz5.d, (n31[]) new n31[]{s95.c}, fz5.x),

            new d41(iz5.e, (n31[]) new n31[]{t95.c, r57.c, f29.c, nq5.a}),

            new d41((Collection) iz5.s, (n31[]) new n31[]{t95.c, f29.c, nq5.a}),

            new d41((Collection) iz5.r, (n31[]) new n31[]{t95.c, e29.c}),

            new d41((Collection) r69.e0(new al5[]{iz5.n, iz5.o}), (n31[]) new n31[]{t95.c}, gz5.x),

            new d41((Collection) iz5.t, (n31[]) new n31[]{t95.c, t57.c, f29.c, nq5.a}),

            new d41(null, iz5.m, null, b41.x, (n31[]) new n31[]{t95.c, e29.c})
    }
    );
}
