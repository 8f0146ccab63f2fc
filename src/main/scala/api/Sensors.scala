/*
 * Keeps sensors as plain JSON objects with numeric string ids, and finds them by name and by
 * distance on the earth.
 */
package api

import play.api.libs.json._

object Sensors extends Api {
  private def sensor(id: String) = db.sensors.find(s => (s \ "id").as[String] == id)

  def add() = act { r =>
    val j = json(r).as[JsObject]
    (j \ "name").as[String]
    (j \ "geometry" \ "coordinates").as[List[Double]]
    // The two reads above refuse a body without a name or coordinates, through act's 400. The id
    // is one above the largest existing id, so ids "1" and "4" give "5", and the first sensor gets
    // "1".
    val id = (db.sensors.map(s => (s \ "id").as[String].toInt) :+ 0).max + 1
    db.sensors :+= j + ("id" -> JsString(id.toString))
    Ok(Json.obj("id" -> id.toString))
  }
  def list() = act(_ => Ok(Json.toJson(db.sensors)))
  def get(id: String) = act(_ => found(sensor(id))(Ok(_)))
  def delete(id: String) = act(_ => found(sensor(id)) { s =>
    db.sensors = db.sensors.filter(_ != s)
    done
  })

  /** By a part of the name in any case, and by geocode=lat,lon,radiusKm: the great-circle distance from there. */
  def search() = act { r =>
    val name = r.queryString.get("sensor_name").map(_.head.toLowerCase)
    val geocode = r.queryString.get("geocode").map(_.head.split(",").map(_.trim.toDouble))
    Ok(Json.toJson(db.sensors.filter { s =>
      val c = (s \ "geometry" \ "coordinates").as[List[Double]]
      // Coordinates are stored longitude first, hence c(1) then c(0). A filter that is absent lets
      // every sensor through.
      name.forall((s \ "name").as[String].toLowerCase.contains) && geocode.forall { case Array(lat, lon, radius) => distance(lat, lon, c(1), c(0)) <= radius }
    }))
  }

  def distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double) = {
    val a = math.pow(math.sin(math.toRadians(lat2 - lat1) / 2), 2) +
      math.cos(math.toRadians(lat1)) * math.cos(math.toRadians(lat2)) * math.pow(math.sin(math.toRadians(lon2 - lon1) / 2), 2)
    // Haversine formula with an earth radius of 6371 km, so radius is in kilometres.
    6371 * 2 * math.asin(math.sqrt(a))
  }
}
