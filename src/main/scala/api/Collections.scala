/*
 * Serves the collection API over the in-memory store: create, list, edit, attach datasets and
 * previews, follow, remove and reindex. Each endpoint runs through act, so a non-GET request saves
 * the whole store afterwards, and a missing or malformed JSON field answers 400.
 */
package api

import java.time.Instant
import models._
import models.Store._
import play.api.libs.json._
import play.api.mvc.Result

class Collections extends Api {
  /**
   * An unknown id answers 404 without running f.
   */
  private def collection(id: UUID)(f: Collection => Result) = act(_ => found(db.collections.find(_.id == id))(f))
  private def edit(id: UUID)(f: (JsValue, Collection) => Unit) = act(r => found(db.collections.find(_.id == id)) { c => f(json(r), c); done })

  def createCollection() = signed { (r, u) =>
    val j = json(r)
    val c = Collection(UUID.generate(), (j \ "name").as[String], (j \ "description").asOpt[String].getOrElse(""), u.id, Instant.now)
    db.collections :+= c
    Search.index(c)
    Ok(Json.obj("id" -> c.id))
  }
  def list(title: Option[String], date: Option[String], limit: Int) = act(_ => listed(db.collections, title, date, limit))
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = signed((_, u) => listed(db.collections.filter(_.author == u.id), title, date, limit))
  def getCollection(coll_id: UUID) = collection(coll_id)(c => Ok(Json.toJson(c)))
  def updateCollectionName(coll_id: UUID) = edit(coll_id)((j, c) => c.name = (j \ "name").as[String])
  def updateCollectionDescription(coll_id: UUID) = edit(coll_id)((j, c) => c.description = (j \ "description").as[String])
  def attachDataset(coll_id: UUID, ds_id: UUID) = collection(coll_id)(c => found(db.datasets.find(_.id == ds_id)) { _ =>
    // Filtering before appending keeps each dataset once and moves a re-attached one to the end:
    // [a, b] attaching a gives [b, a]. An unknown dataset answers 404 instead.
    c.datasets = c.datasets.filter(_ != ds_id) :+ ds_id
    done
  })
  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = collection(coll_id)(c =>
    detach(c.datasets.contains(ds_id), ignoreNotFound)(c.datasets = c.datasets.filter(_ != ds_id)))
  def attachPreview(c_id: UUID, p_id: UUID) = collection(c_id)(c => found(db.previews.find(_.id == p_id)) { _ =>
    c.previews = c.previews.filter(_ != p_id) :+ p_id
    done
  })
  def follow(id: UUID, name: String) = setFollowing(db.collections.find(_.id == id), id, "collection", true)
  def unfollow(id: UUID, name: String) = setFollowing(db.collections.find(_.id == id), id, "collection", false)
  def removeCollection(coll_id: UUID) = collection(coll_id) { c =>
    // Only the collection and its search entry go; its datasets stay in the store.
    db.collections = db.collections.filter(_ != c)
    unindex(Seq(c.id))
    done
  }
  def reindex(coll_id: UUID, recursive: Boolean) = collection(coll_id) { c =>
    Search.index(c)
    // With recursive set, member datasets are reindexed together with their files.
    if (recursive) db.datasets.filter(d => c.datasets.contains(d.id)).foreach(Search.index(_, true))
    done
  }
}
