/*
 * Answers word searches over the index entries, SPARQL SELECT queries over all datasets' user
 * metadata, and nearest sections by feature distance. The companion object flattens values into
 * words and writes the entries that search reads.
 */
package api

import java.io.ByteArrayOutputStream
import org.apache.jena.query.{QueryException, QueryExecutionFactory, ResultSetFormatter}
import org.apache.jena.rdf.model.ModelFactory
import models._
import play.api.libs.json._

class Search extends Api {
  def search(query: String) = act { _ =>
    // Entries are stored lowercased, so only the query needs lowering. Every query word must be a
    // whole word of the entry: "soil data" matches "soil samples data" but not "soils data". An
    // empty query matches every entry.
    val words = query.toLowerCase.split("\\W+").filter(_.nonEmpty)
    val hits = db.index.filter(e => words.forall(e.text.split("\\W+").contains))
    Ok(Json.obj("datasets" -> hits.filter(_.kind == "dataset").map(_.id), "collections" -> hits.filter(_.kind == "collection").map(_.id),
      "files" -> hits.filter(_.kind == "file").map(_.id)))
  }

  def querySPARQL() = act { r =>
    val model = ModelFactory.createDefaultModel
    // Uses mapping 1 for every dataset. When that mapping is unset, or the form has no query, a
    // NoSuchElementException reaches act, which answers 400.
    db.datasets.foreach(d => Datasets.rdf(model, d, conf.getString("rdf.mapping.1").get, url(r, "api/datasets/" + d.id)))
    val out = new ByteArrayOutputStream
    try {
      ResultSetFormatter.outputAsJSON(out, QueryExecutionFactory.create(r.body.asFormUrlEncoded.get("query").head, model).execSelect)
      Ok(out.toByteArray).as("application/sparql-results+json")
    } catch { case e: QueryException => msg(BadRequest, e.getMessage) }
  }

  def searchMultimediaIndex(section_id: UUID) = act(_ => found(db.sections.find(_.id == section_id)) { s =>
    // Euclidean distance, with the shorter vector padded with zeros: [1, 2] against [1, 2, 2] is
    // 2.
    val near = db.sections.filter(_.id != s.id).map(o => (o, math.sqrt(o.features.zipAll(s.features, 0.0, 0.0).map { case (a, b) => (a - b) * (a - b) }.sum)))
    Ok(Json.toJson(near.sortBy(_._2).map { case (o, d) => Json.obj("section_id" -> o.id, "file_id" -> o.file, "distance" -> d) }))
  })
}

/** Writes the search entries: what a dataset, collection or file is found by until it is reindexed. */
object Search {
  def words(value: JsValue): Seq[String] = value match {
    case JsObject(fields) => fields.values.toSeq.flatMap(words)
    case JsArray(items) => items.flatMap(words)
    case JsString(s) => Seq(s)
    // Other scalars become their JSON text, such as 3, true or null.
    case v => Seq(v.toString)
  }
  def index(f: StoredFile): Unit = Store.index(f.id, "file", Seq(f.filename))
  def index(c: Collection): Unit = Store.index(c.id, "collection", Seq(c.name, c.description))
  def index(d: Dataset, recursive: Boolean): Unit = {
    Store.index(d.id, "dataset", Seq(d.name, d.description) ++ d.tags.map(_.name) ++ words(d.userMetadata) ++ d.metadata.flatMap(words))
    // Reindexing recursively refreshes the entries of every file the dataset lists.
    if (recursive) Store.files(d.files).foreach(index)
  }
}
