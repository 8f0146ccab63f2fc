/*
 * Serves curation objects: a JSON-LD resource map, retraction, and scoring against repositories
 * named in configuration. Each endpoint finds the object by id (404 otherwise) and gets its stored
 * files.
 */
package api

import models._
import play.api.libs.json._
import play.api.mvc.{RequestHeader, Result}

class CurationObjects extends Api {
  /**
   * Store.files skips ids with no stored file, so sizes and listings cover only files still
   * present.
   */
  private def curation(id: UUID)(f: (RequestHeader, CurationObject, List[StoredFile]) => Result) =
    act(r => found(db.curations.find(_.id == id))(c => f(r, c, Store.files(c.files))))

  /** The OAI-ORE resource map of the object, in JSON-LD. */
  def getCurationObjectOre(curationId: UUID) = curation(curationId) { (r, c, files) =>
    // Built from the request's host and the router prefix. The aggregation is this URL plus
    // "#aggregation", and its extent is the files' byte total.
    val map = url(r, "api/curations/" + c.id + "/ore")
    Ok(Json.obj("@context" -> Json.obj("ore" -> "http://www.openarchives.org/ore/terms/", "dcterms" -> "http://purl.org/dc/terms/"),
      "@id" -> map, "@type" -> "ore:ResourceMap", "ore:describes" -> Json.obj("@id" -> (map + "#aggregation"), "@type" -> "ore:Aggregation",
        "dcterms:title" -> c.name, "dcterms:creator" -> c.author, "dcterms:extent" -> files.map(_.length).sum,
        "ore:aggregates" -> files.map(f => Json.obj("@id" -> url(r, "api/files/" + f.id), "@type" -> "ore:AggregatedResource",
          "dcterms:title" -> f.filename, "dcterms:extent" -> f.length, "dcterms:format" -> f.contentType)))))
  }

  def retractCurationObject(id: UUID) = curation(id) { (_, c, _) =>
    // Sets the status whatever it was, so retracting twice succeeds both times.
    c.status = "In Curation"
    done
  }

  /** Scores each configured repository's size and content type rules against the object: 1 when met, else 0. */
  def findMatchmakingRepositories(id: UUID) = curation(id) { (_, c, files) =>
    val size = files.map(_.length).sum
    Ok(Json.toJson(conf.getConfigList("matchmaker.repositories").getOrElse(Nil).map { repo =>
      val max = repo.underlying.getLong("maxSize")
      // Types are compared with repeats removed. Take files of 300 and 500 bytes and a maxSize of
      // 1000: the size rule scores 1. A single type missing from accepts makes the types rule
      // score 0 and name that type. With no matchmaker.repositories configured, the answer is an
      // empty array.
      val refused = files.map(_.contentType).distinct.filterNot(repo.underlying.getStringList("accepts").contains)
      def rule(name: String, met: Boolean, message: String) = Json.obj("rule" -> name, "score" -> (if (met) 1 else 0), "message" -> message)
      Json.obj("repository" -> repo.getString("name"), "rules" -> Seq(
        rule("Total Size", size <= max, s"total size $size bytes; the repository takes up to $max"),
        rule("Data Types", refused.isEmpty, if (refused.isEmpty) "all content types accepted" else "not accepted: " + refused.mkString(", "))))
    }))
  }
}
