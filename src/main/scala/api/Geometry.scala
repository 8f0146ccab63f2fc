/*
 * Stores uploaded geometry files, and keeps a list of project names without repeats.
 */
package api

import models._
import models.Store._
import play.api.libs.json._

class Geometry extends Api {
  def uploadGeometry() = act(r => r.body.asMultipartFormData.flatMap(_.files.headOption).fold(msg(BadRequest, "no file")) { part =>
    // Only the form's first file is kept; its bytes go under uploads.
    val g = upload(part)(models.Geometry.apply)
    db.geometries :+= g
    Ok(Json.obj("id" -> g.id))
  })
}

class Projects extends Api {
  def addproject(project: String) = act { _ =>
    // Adds the name only when it is absent, and always answers the full list.
    if (!db.projects.contains(project)) db.projects :+= project
    Ok(Json.toJson(db.projects))
  }
}
