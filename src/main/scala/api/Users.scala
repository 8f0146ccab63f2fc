/*
 * Serves user records: listing, lookup by id or email, the caller's own record, following, and
 * changes to profile fields and viewed datasets keyed by email.
 */
package api

import models._
import models.Store._
import play.api.libs.json._

class Users extends Api {
  def list() = act(_ => Ok(Json.toJson(db.users)))
  def findById(id: UUID) = act(_ => found(db.users.find(_.id == id))(u => Ok(Json.toJson(u))))
  def findByEmail(email: String) = act(_ => found(db.users.find(_.email == email))(u => Ok(Json.toJson(u))))
  def getUser() = signed((_, u) => Ok(Json.toJson(u)))
  def follow(followeeUUID: UUID, name: String) = setFollowing(db.users.find(_.id == followeeUUID), followeeUUID, "user", true)
  def unfollow(followeeUUID: UUID, name: String) = setFollowing(db.users.find(_.id == followeeUUID), followeeUUID, "user", false)

  /**
   * An unknown email answers 404 without running f.
   */
  private def byEmail(email: String)(f: User => Unit) = found(db.users.find(_.email == email)) { u => f(u); done }
  /**
   * Adding a key that is already present replaces its value in the profile.
   */
  def createNewListInUser(email: String, field: String, fieldList: List[String]) = act(_ => byEmail(email)(u => u.profile += field -> Json.toJson(fieldList)))
  def updateUserField(email: String, field: String, fieldText: String) = act(_ => byEmail(email)(u => u.profile += field -> JsString(fieldText)))
  /**
   * The most recent view goes first and earlier views of it are dropped: [b, a] viewing a gives
   * [a, b]. An unknown dataset answers 404.
   */
  def addUserDatasetView(email: String, dataset: UUID) = act(_ => found(db.datasets.find(_.id == dataset))(_ => byEmail(email)(u => u.viewedDatasets = dataset :: u.viewedDatasets.filter(_ != dataset))))
}
