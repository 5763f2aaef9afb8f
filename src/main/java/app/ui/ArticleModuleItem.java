/*
 * Presents an ArticleModuleDataList through the ItemDetails accessors, and also holds a Retrofit
 * call adapter that turns each call into an RxJava Completable. CompletableCallAdapter.adapt wraps
 * the call in ExecuteOnSubscribe and, if a scheduler was given, subscribes on it. Each
 * subscription clones the call, executes it synchronously and registers a CallCancelAction so that
 * unsubscribing cancels the clone. A successful HTTP status completes the subscriber, while a
 * failed status or a thrown error goes to onError, and nothing is delivered after unsubscription.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Adapts article data to the ItemDetails accessors; the getter names do not match the fields they
 * return.
 */
public class ArticleModuleItem implements ItemDetails {

  /**
   * Every accessor dereferences this field, so it must be assigned, either by the public
   * constructor or directly, before any getter runs; the no-arg constructor leaves it null.
   */
  public ArticleModuleDataList articleData;

  @Override
  public String getDescription() {
    return articleData.getTitle();
  }

  @Override
  public String getAddress() {
    return articleData.getSubtitle();
  }

  @Override
  public String getTitle() {
    return articleData.getPublishedDate();
  }

  @Override
  public String getPhone() {
    return articleData.getType();
  }

  @Override
  public String getName() {
    // Article data supplies nothing for this accessor, so callers get an empty string rather than
    // null.
    return "";
  }

  @Override
  public String getUrl() {
    return articleData.getImageUrl();
  }

  @Override
  public int getCount() {
    return articleData.getId();
  }

  ArticleModuleItem() {
  }

  public ArticleModuleItem(ArticleModuleDataList articleData) {
    this.articleData = articleData;
  }

  static final class CompletableCallAdapter implements CallAdapter<Object, Completable> {

    private final Scheduler scheduler;

    CompletableCallAdapter(Scheduler scheduler) {
      this.scheduler = scheduler;
    }

    @Override
    public Type responseType() {
      // Void.class tells Retrofit the body is not needed; ExecuteOnSubscribe looks only at whether
      // the response was successful.
      return Void.class;
    }

    @Override
    public Completable adapt(Call<Object> call) {
      Completable completable = Completable.create(new ExecuteOnSubscribe(call));

      // With a null scheduler the blocking execute() runs on whichever thread subscribes.
      if (scheduler != null) {
        return completable.subscribeOn(scheduler);
      }
      return completable;
    }
  }

  static final class ExecuteOnSubscribe implements Completable.OnSubscribe {

    private final Call call;

    ExecuteOnSubscribe(Call call) {
      this.call = call;
    }

    @Override
    public void call(CompletableSubscriber subscriber) {
      // Since Call is a one-shot (一次發射) Call, clone it
      // for each subscriber.
      Call clonedCall = call.clone();

      // The cancel action is registered before execute(), so an unsubscribe during the blocking
      // request cancels the cloned call.
      Subscription subscription = Subscriptions.create(new CallCancelAction(ExecuteOnSubscribe.this, clonedCall));
      subscriber.onSubscribe(subscription);

      try {
        Response response = clonedCall.execute();
        // Results are dropped once unsubscribed, so a cancelled subscriber receives no terminal
        // event.
        if (!subscription.isUnsubscribed()) {
          if (response.isSuccessful()) {
            subscriber.onCompleted();
          } else {
            subscriber.onError(new HttpException(response));
          }
        }
      } catch (Throwable t) {
        // Errors that RxJava classifies as fatal are rethrown here instead of being delivered
        // through onError.
        Exceptions.throwIfFatal(t);
        if (!subscription.isUnsubscribed()) {
          subscriber.onError(t);
        }
      }
    }
  }
}
