-- The essay database that the build turns into assets/essay.db with the sqlite3 command.
PRAGMA user_version = 1;

CREATE TABLE tblcategory (Id INTEGER PRIMARY KEY, Category TEXT, Count INTEGER);
CREATE TABLE tblessay (Id INTEGER PRIMARY KEY, Category_Id INTEGER, NAME TEXT, DESCRIPTION TEXT, fav INTEGER DEFAULT 0, mark INTEGER DEFAULT 0);
CREATE TABLE tblinfo (Id INTEGER PRIMARY KEY, Category TEXT, Description TEXT);

INSERT INTO tblcategory VALUES (1, 'Descriptive', 3), (2, 'Narrative', 3), (3, 'Argumentative', 3), (4, 'Expository', 3);

INSERT INTO tblessay (Id, Category_Id, NAME, DESCRIPTION) VALUES
(1, 1, 'Colors in Nature', '<p>Every morning the garden behind our house wakes up in a different set of colours. Before sunrise the grass is a cold, silver green, heavy with dew, and the sky above the neem tree is the pale grey of an old spoon. Then the first light arrives and everything changes at once.</p><p>The marigolds along the wall glow like small lamps, orange at the centre and yellow at the edges. The hibiscus opens its red cups, so bright that they seem to be lit from inside. Bees move between them slowly, as if they were choosing sweets in a shop. On the brick path the shadows are long and blue, and they shrink a little with every minute.</p><p>By noon the colours become harder. The sky is a flat, burning white, the leaves turn almost black in the glare, and the flowers close a little to protect themselves. Nothing moves except a lizard on the warm wall. It is a quiet hour, and the garden seems to hold its breath.</p><p>Evening brings the softest colours of all. The sun sinks behind the houses and paints the clouds pink, then purple, then a deep violet. The white jasmine, which was hardly noticed in the day, now shines in the dusk and fills the air with its scent. The birds return to the neem tree, and their chatter slowly fades.</p><p><b>Nature never repeats the same picture twice.</b> Anyone who looks carefully at a single garden, from morning to night, will find that it holds more colours than any box of paints, and that each of them has its own hour.</p>'),
(2, 1, 'A Rainy Day', 'The rain began softly, tapping on the tin roof like fingers on a drum. Soon the street was a shining river, and the smell of wet earth rose from every garden.'),
(3, 1, 'My Grandmother''s Kitchen', 'The kitchen was small and warm, full of the smell of cardamom and fresh bread. Copper pots hung on the wall and caught the light from the single window.'),
(4, 2, 'The Lost Kite', 'One windy afternoon my red kite broke its string and drifted over the river. I ran along the bank until it landed in a tree, where a kind boatman helped me bring it down.'),
(5, 2, 'A Journey by Train', 'The train left the city at dawn. Fields, villages and rivers passed the window, and by evening I had shared my lunch and my stories with three new friends.'),
(6, 2, 'The First Day at School', 'I held my father''s hand tightly at the gate. By the end of the day I had a new friend, a new pencil box and no wish at all to go home.'),
(7, 3, 'Should Homework Be Banned', 'Homework helps students practise what they learn, but too much of it leaves no time for rest and play. A small, thoughtful amount is better than none at all.'),
(8, 3, 'Mobile Phones for Children', 'Phones keep children in touch with their families and open a world of learning. Yet without limits they steal sleep and attention, so parents should set clear rules.'),
(9, 3, 'Cities or Villages', 'Cities offer jobs, hospitals and colleges, while villages offer clean air and close communities. The best life may be one that brings the strengths of both together.'),
(10, 4, 'How Plants Make Food', 'Plants take in sunlight, water and carbon dioxide, and turn them into sugar and oxygen. This process, called photosynthesis, feeds almost every living thing on earth.'),
(11, 4, 'The Water Cycle', 'Water evaporates from seas and lakes, forms clouds, and falls again as rain or snow. It flows back to the sea through rivers and under the ground, and the cycle begins again.'),
(12, 4, 'Why We Need Sleep', 'Sleep lets the body repair itself and helps the brain store what it learned during the day. Most young people need eight to ten hours of it every night.');

INSERT INTO tblinfo VALUES
(1, 'Plan Before You Write', '<p>Spend a few minutes on a <b>plan</b>: note your main idea, three supporting points and a closing thought.</p>'),
(2, 'Write a Strong Opening', '<p>Begin with a question, a short scene or a surprising fact, so that the reader <i>wants</i> to go on.</p>'),
(3, 'Keep Paragraphs Focused', '<p>Give each paragraph one idea. Start it with a topic sentence and support it with examples.</p>'),
(4, 'End With Purpose', '<p>Close by returning to your main idea and leaving the reader with a final <b>thought</b> or question.</p>');
