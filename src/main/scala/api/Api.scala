package api

import java.time.{DateTimeException, Instant}
import controllers.SignIn
import models._
import play.api.libs.json._
import play.api.mvc._

/** What the API controllers share: the store, the caller, JSON bodies and the 400, 401 and 404 answers. */
trait Api extends Controller {
  def db = Store.db
  def conf = play.api.Play.current.configuration
  def msg(status: Status, text: String) = status(Json.obj("message" -> text))
  def done = Ok(Json.obj("status" -> "success"))
  def json(r: Request[AnyContent]) = r.body.asJson.getOrElse(Json.obj())
  def url(r: RequestHeader, path: String) = "http://" + r.headers.getOrElse("host", "localhost") + ref.Routes.prefix + path

  /** Runs an action, saves the store after any change, and answers 400 for a missing or malformed value. */
  def act(f: Request[AnyContent] => Result): Action[AnyContent] = Action { r =>
    try {
      val result = f(r)
      if (r.method != "GET") Store.save()
      result
    } catch {
      case e: JsResultException => msg(BadRequest, e.errors.flatMap(_._2).flatMap(_.messages).mkString("; "))
      case e @ (_: com.fasterxml.jackson.core.JsonProcessingException | _: NoSuchElementException | _: IllegalArgumentException | _: DateTimeException) =>
        msg(BadRequest, "missing or invalid value: " + e.getMessage)
    }
  }
  def signed(f: (Request[AnyContent], User) => Result) = act(r => SignIn.user(r).fold(msg(Unauthorized, "not signed in").withHeaders(SignIn.challenge))(f(r, _)))
  def found[T](item: Option[T])(f: T => Result) = item.fold(msg(NotFound, "not found"))(f)

  def setFollowing(target: => Option[Followable], id: UUID, objectType: String, on: Boolean) = signed { (_, user) =>
    found(target) { t =>
      user.followedEntities = user.followedEntities.filter(_.id != id) ++ (if (on) List(TypedID(id, objectType)) else Nil)
      t.followers = t.followers.filter(_ != user.id) ++ (if (on) List(user.id) else Nil)
      done
    }
  }

  /** Newest first; title keeps names holding it in any case, date those created before it; at most limit. */
  def listed[T <: Item: Writes](items: List[T], title: Option[String], date: Option[String], limit: Int) =
    Ok(Json.toJson(items.filter(i => title.forall(t => i.name.toLowerCase.contains(t.toLowerCase)) && date.forall(d => i.created.isBefore(Instant.parse(d))))
      .sortBy(_.created).reverse.take(limit)))

  /** Takes an item out when it is in; otherwise 200 only when ignoreNotFound is "true". */
  def detach(contained: Boolean, ignoreNotFound: String)(remove: => Unit) =
    if (contained) { remove; done } else if (ignoreNotFound.equalsIgnoreCase("true")) done else msg(NotFound, "not attached")
}
