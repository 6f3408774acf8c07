/*
 * A coroutine body that decides once which quiz variant this user gets and stores the decision in
 * preferences. If a status is already stored, it returns at once. Otherwise it fetches the country
 * code from ipinfo.io. A failure or an unlisted country gives NotParticipated. A listed country
 * uses the AndroidIsNewQuiz remote flag to choose TestQuiz or OldQuiz, and OldQuiz when the flag
 * is absent.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.remote_config.QuizTestStatus;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CountryQuizCheck extends ia8 implements l93 {
   public Object scope;
   public final QuizStatusRecorder owner;

   public CountryQuizCheck(QuizStatusRecorder owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Each create builds a new instance that shares owner and keeps the scope passed in.
      CountryQuizCheck check = new CountryQuizCheck(this.owner, continuation);
      check.scope = scope;
      return check;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh instance and runs its body at once with Unit as the resumed value.
      return ((CountryQuizCheck)this.create((in1)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      jn1 suspended = jn1.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value is a failure.
      ResultKt.throwOnFailure(result);
      in1 coroutineScope = (in1)this.scope;
      QuizStatusRecorder owner = this.owner;
      UserPreferences preferences = owner.preferences;
      qb4 property = UserPreferences.properties[33];
      // The status is decided only once.
      if ((QuizTestStatus)AnalyticsLogger2.readValue(preferences.quizTestStatus) != null) {
         return Unit.INSTANCE;
      }

      Object isListedCountry;
      try {
         Result.Companion companion = Result.Companion;
         URLConnection connection = (new URL("https://ipinfo.io/country")).openConnection();
         // Bounds only the connect phase, at 5000 ms.
         connection.setConnectTimeout(5000);
         InputStream inputStream = connection.getInputStream();
         ls8.C(inputStream, "getInputStream(...)");
         Charset charset = cx0.a;
         InputStreamReader reader = new InputStreamReader(inputStream, charset);
         // The whole response body is read and passed through w58.L0 before it is looked up in
         // countryCodes.
         String country = w58.L0(xv.o0(new BufferedReader(reader, 8192))).toString();
         isListedCountry = Result.constructor_impl(QuizStatusRecorder.countryCodes.contains(country));
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         // Any error, network or parsing, becomes a failed Result instead of propagating.
         isListedCountry = Result.constructor_impl(ResultKt.createFailure(e));
      }

      QuizTestStatus status;
      // A failure maps to null, so it and a false result both fall to NotParticipated.
      if (!ls8.u(Result.isFailure_impl(isListedCountry) ? null : isListedCountry, Boolean.TRUE)) {
         status = QuizTestStatus.NotParticipated;
      } else {
         Boolean isNewQuiz = (Boolean)((AIChatConfigProvider)owner.remoteConfig).getValue(boolean.class, "AndroidIsNewQuiz");
         // A null flag counts as false. For example, a listed country with no flag set gets
         // OldQuiz.
         status = (isNewQuiz != null ? isNewQuiz.booleanValue() : false) ? QuizTestStatus.TestQuiz : QuizTestStatus.OldQuiz;
      }

      UserPreferences statusPreferences = owner.preferences;
      qb4 statusProperty = UserPreferences.properties[33];
      // Written in every branch, so later runs stop at the early return.
      AnalyticsLogger2.writeValue(statusPreferences.quizTestStatus, status);
      return Unit.INSTANCE;
   }
}
