import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import TestServer._

class SearchTest {
  private def found(query: String) = get("api/search?query=" + query).json

  @Test def findsEntriesHoldingEveryWordUntilReindexed(): Unit = {
    val d = multipart("api/datasets", "ray@example.org", ("name", null, "Glacier Melt"), ("file", "ice-core.csv", "1")).id
    post(s"api/datasets/$d/tags", """{"tags":["arctic"]}""", "ray@example.org")
    assertEquals(Seq(d), (found("MELT%20glacier") \ "datasets").as[Seq[String]])
    assertEquals(Nil, (found("glacier%20arctic") \ "datasets").as[Seq[String]])
    assertEquals(1, (found("ice%20core") \ "files").as[Seq[String]].size)
    call("PUT", s"api/datasets/$d/title", """{"name":"Permafrost"}""")
    assertEquals(Nil, (found("permafrost") \ "datasets").as[Seq[String]])
    post(s"api/datasets/$d/reindex")
    assertEquals(Seq(d), (found("permafrost%20arctic") \ "datasets").as[Seq[String]])
    assertEquals(Nil, (found("glacier") \ "datasets").as[Seq[String]])
    post(s"api/datasets/$d/remove")
    assertEquals(Nil, (found("permafrost") \ "datasets").as[Seq[String]])
  }

  @Test def answersSparqlOverAllDatasetsUserMetadata(): Unit = {
    val (a, b) = (dataset("sam@example.org", "S1"), dataset("sam@example.org", "S2"))
    post(s"api/datasets/$a/usermetadata", """{"creator":"Sky Lab"}""")
    post(s"api/datasets/$b/usermetadata", """{"creator":"Sea Lab"}""")
    val query = "SELECT ?d ?c WHERE { ?d <http://purl.org/dc/terms/creator> ?c } ORDER BY ?c"
    val r = call("POST", "api/sparqlquery", "query=" + java.net.URLEncoder.encode(query, "UTF-8"), contentType = "application/x-www-form-urlencoded")
    val rows = (r.json \ "results" \ "bindings").as[Seq[JsValue]].map(row => ((row \ "d" \ "value").as[String].split("/").last, (row \ "c" \ "value").as[String]))
    assertEquals(Seq(b -> "Sea Lab", a -> "Sky Lab"), rows)
    assertEquals(400, call("POST", "api/sparqlquery", "query=SELEC", contentType = "application/x-www-form-urlencoded").status)
  }

  @Test def ordersStoredSectionsByFeatureDistance(): Unit = {
    val near = get("api/search/multimediasearch?section_id=s1").json.as[Seq[JsValue]]
    assertEquals(Seq(("s3", "f1", 1.0), ("s2", "f2", 5.0)), near.map(n => ((n \ "section_id").as[String], (n \ "file_id").as[String], (n \ "distance").as[Double])))
    assertEquals(404, get("api/search/multimediasearch?section_id=nothing").status)
  }
}
