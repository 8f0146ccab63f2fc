import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import TestServer._

class CurationTest {
  @Test def describesACurationObjectAsOreResourceMap(): Unit = {
    val ore = get("api/curations/c1/ore").json
    assertEquals(s"http://localhost:$port/api/curations/c1/ore", (ore \ "@id").as[String])
    val aggregation = ore \ "ore:describes"
    assertEquals(("Rain", "Ann", 1100000), ((aggregation \ "dcterms:title").as[String], (aggregation \ "dcterms:creator").as[String], (aggregation \ "dcterms:extent").as[Int]))
    assertEquals(Seq("a.csv", "b.png"), (aggregation \ "ore:aggregates" \\ "dcterms:title").map(_.as[String]))
    assertEquals(404, get("api/curations/nothing/ore").status)
  }

  @Test def retractsToInCuration(): Unit = {
    assertEquals(200, call("DELETE", "spaces/curations/retract/c1").status)
    assertTrue(new String(java.nio.file.Files.readAllBytes(dir.resolve("store.json"))).contains("\"status\":\"In Curation\""))
  }

  @Test def matchesRepositoriesBySizeAndTypes(): Unit = {
    val scores = post("spaces/curations/c1/matchmaker").json.as[Seq[JsValue]].map(r => (r \ "repository").as[String] -> (r \ "rules" \\ "score").map(_.as[Int]))
    assertEquals(Seq("Institutional Repository" -> Seq(1, 1), "Small Data Archive" -> Seq(0, 0)), scores)
  }

  @Test def storesGeometriesAndProjects(): Unit = {
    val g = multipart("api/geometries", null, ("file", "area.geojson", "{}"))
    assertArrayEquals("{}".getBytes, java.nio.file.Files.readAllBytes(dir.resolve("uploads/" + g.id)))
    assertEquals(400, multipart("api/geometries", null, ("name", null, "x")).status)
    post("api/projects/addproject?project=Alpha")
    assertEquals(Seq("Alpha", "Beta"), post("api/projects/addproject?project=Beta").json.as[Seq[String]].filter(Set("Alpha", "Beta")))
    assertEquals(1, post("api/projects/addproject?project=Alpha").json.as[Seq[String]].count(_ == "Alpha"))
  }

  @Test def keepsAndFindsSensors(): Unit = {
    def add(name: String, lon: Double, lat: Double) = post("api/sensors", Json.obj("name" -> name, "geometry" -> Json.obj("type" -> "Point",
      "coordinates" -> Seq(lon, lat, 0.0)), "properties" -> Json.obj()).toString).id
    val (urbana, chicago) = (add("Urbana Rain Gauge", -88.2, 40.1), add("Chicago Rain Gauge", -87.6, 41.9))
    assertEquals(400, post("api/sensors", """{"name":"no place"}""").status)
    assertEquals("Urbana Rain Gauge", (get("api/sensors/" + urbana).json \ "name").as[String])
    def found(query: String) = get("api/sensors/search?" + query).json \\ "id" map (_.as[String])
    assertEquals(Seq(urbana, chicago), found("sensor_name=rain%20GAUGE"))
    assertEquals(Seq(urbana), found("geocode=40.0,-88.0,50"))
    assertEquals(Seq(chicago), found("sensor_name=chicago&geocode=40.1,-88.2,250"))
    assertEquals(200, call("DELETE", "api/sensors/" + urbana).status)
    assertEquals(404, get("api/sensors/" + urbana).status)
    assertFalse(get("api/sensors").json \\ "id" contains JsString(urbana))
  }
}
