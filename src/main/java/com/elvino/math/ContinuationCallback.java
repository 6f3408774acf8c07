/*
 * Links a callback-style API call to a suspended coroutine by resuming the stored continuation
 * with a Kotlin Result from each callback. The variant is fixed at construction and decides how
 * much of the response is unwrapped. A transport failure is passed through unchanged in every
 * variant. A non-successful status becomes a jj3 failure in variants 0 and 1.
 */
package com.elvino.math;

import java.lang.reflect.Method;

import kotlin.KotlinNullPointerException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

/*
 * Resumes a continuation from a call result. Variant 0 resumes with the non-null body,
 * variant 1 with the possibly null body, any other variant with the whole response.
 */
public final class ContinuationCallback implements ResponseCallback {
    public final int variant;
    /**
     * Declared as PendingContinuation but filled from a CancellableFontContinuation argument;
     * every normal path ends in one resumeWith on it.
     */
    public final PendingContinuation continuation;

    public ContinuationCallback(CancellableFontContinuation continuation, int variant) {
        this.variant = variant;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        // All three branches act the same: the throwable becomes a failed Result, so the suspended
        // caller resumes by throwing t.
        switch (this.variant) {
            case 0:
                ls8.requireParam(call, "call");
                ls8.requireParam(t, "t");
                Continuation continuation = this.continuation;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(t)));
                break;
            case 1:
                ls8.requireParam(call, "call");
                ls8.requireParam(t, "t");
                Continuation continuation2 = this.continuation;
                Result.Companion companion2 = Result.Companion;
                continuation2.resumeWith(Result.constructor_impl(ResultKt.createFailure(t)));
                break;
            default:
                ls8.requireParam(call, "call");
                ls8.requireParam(t, "t");
                Continuation continuation3 = this.continuation;
                Result.Companion companion3 = Result.Companion;
                continuation3.resumeWith(Result.constructor_impl(ResultKt.createFailure(t)));
                break;
        }
    }

    @Override
    public final void onResponse(ApiCall call, Response response) {
        switch (this.variant) {
            case 0: {
                ls8.requireParam(call, "call");
                ls8.requireParam(response, "response");
                Object result;
                // In Retrofit, isSuccessful means a 2xx status; in this variant a success with a
                // null body still counts as a failure.
                if (response.isSuccessful()) {
                    Object obj = response.body;
                    if (obj != null) {
                        result = Result.constructor_impl(obj);
                    } else {
                        // The request's InvocationTag supplies the interface method only to build
                        // the error message; with no tag, a KotlinNullPointerException is thrown
                        // from this callback and the continuation is not resumed.
                        Object tag = call.request().tag(InvocationTag.class);
                        if (tag == null) {
                            KotlinNullPointerException kotlinNullPointerException = new KotlinNullPointerException();
                            ls8.sanitizeStackTrace(ls8.class.getName(), kotlinNullPointerException);
                            throw kotlinNullPointerException;
                        }
                        Method method = ((InvocationTag) tag).method;
                        ls8.requireValue(method, "method");
                        Class<?> declaringClass = method.getDeclaringClass();
                        ls8.requireValue(declaringClass, "method.declaringClass");
                        // For example, a method getUser declared in com.example.UserApi gives
                        // "Response from com.example.UserApi.getUser was null but response body
                        // type was declared as non-null".
                        KotlinNullPointerException nullPointerException = new KotlinNullPointerException("Response from " + declaringClass.getName() + '.' + method.getName() + " was null but response body type was declared as non-null");
                        Result.Companion companion = Result.Companion;
                        result = Result.constructor_impl(ResultKt.createFailure(nullPointerException));
                    }
                }
                else {
                    // A non-2xx response resumes with a failure that wraps the whole response.
                    jj3 exception = new jj3(response);
                    Result.Companion companion3 = Result.Companion;
                    result = Result.constructor_impl(ResultKt.createFailure(exception));
                }
                this.continuation.resumeWith(result);
                break;
            }
            case 1: {
                ls8.requireParam(call, "call");
                ls8.requireParam(response, "response");
                Object body;
                if (response.isSuccessful()) {
                    // Unlike variant 0, a null body is passed on as a successful null value.
                    body = response.body;
                }
                else {
                    jj3 exception = new jj3(response);
                    Result.Companion companion4 = Result.Companion;
                    // createFailure yields the failure marker itself, and constructor_impl below
                    // wraps either branch the same way, so one resumeWith serves both.
                    body = ResultKt.createFailure(exception);
                }
                this.continuation.resumeWith(Result.constructor_impl(body));
                break;
            }
            default:
                ls8.requireParam(call, "call");
                ls8.requireParam(response, "response");
                // The raw response is returned even for a non-2xx status, so the caller has to
                // check the status itself.
                this.continuation.resumeWith(Result.constructor_impl(response));
                break;
        }
    }
}
