/*
 * Renders the pages for followed users and for profiles, and builds their reverse routes from the
 * current router prefix.
 */
import models.{Store, UUID}
import play.api.mvc._

package controllers {

object Users extends Controller {
  /** The users that the caller follows, page index of limit; prev and next are -1 where no such page is. */
  def getFollowing(index: Int, limit: Int) = Action { r =>
    SignIn.user(r).fold(Unauthorized("Sign in with HTTP Basic").withHeaders(SignIn.challenge)) { caller =>
      // Keeps follow order, and skips ids of users no longer in the store.
      val followed = caller.followedEntities.filter(_.objectType == "user").flatMap(t => Store.db.users.find(_.id == t.id))
      // Page index covers entries index*limit up to the next limit: index 1 with limit 12 shows
      // entries 12 to 23.
      val shown = followed.slice(index * limit, index * limit + limit).map(u => (u.id, u.fullName, u.email,
        (u.profile \ "avatarUrl").asOpt[String].getOrElse(routes.Assets.at("images/profile.png").url)))
      // next is index + 1 only when entries remain beyond this page, and prev is -1 on page 0.
      Ok(views.html.users.followingUsers(shown, caller.fullName, caller.id, index - 1, if (followed.size > (index + 1) * limit) index + 1 else -1, limit)(Some(caller)))
    }
  }
}

object Profile extends Controller {
  def viewProfileUUID(uuid: UUID) = Action(Store.db.users.find(_.id == uuid).fold(NotFound("No such user"))(u => Ok(views.html.profile(u))))
}

/** The reverse router of the pages. */
object routes {
  object Profile { def viewProfileUUID(uuid: UUID) = Call("GET", Routes.prefix + "profile/viewProfile/" + uuid) }
  /**
   * limit is left out when it is 12, the route's default.
   */
  object Users { def getFollowing(index: Int, limit: Int) = Call("GET", Routes.prefix + "users/following?index=" + index + (if (limit != 12) "&limit=" + limit else "")) }
  object Assets { def at(file: String) = Call("GET", Routes.prefix + "assets/" + file) }
}
}
